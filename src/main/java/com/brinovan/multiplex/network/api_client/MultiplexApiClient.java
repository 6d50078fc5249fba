/*
 * Builds a Retrofit interface over an OkHttp client with lenient Gson parsing and RxJava
 * observables, then offers load methods that call it and reshape each response inside map or zip
 * before subscribers see it. Cities come back sorted by descending rank, and the cinemas in each
 * are sorted the same way. Coming-soon films are grouped by start date, a single film has its
 * sessions joined to one city's cinemas, and a cinema's film list is pruned, tagged with formats
 * and has its sessions filtered and sorted. The private constructor, reached through create, also
 * records the static base URL that getBaseUrl returns.
 */
package com.brinovan.multiplex.network.api_client;

import com.google.gson.GsonBuilder;
import com.brinovan.multiplex.network.ApiService;
import com.brinovan.multiplex.network.models.info.Attribute;
import com.brinovan.multiplex.network.models.info.Discount;
import com.brinovan.multiplex.network.models.info.Film;
import com.brinovan.multiplex.network.models.info.Session;
import com.brinovan.multiplex.network.models.info.UserAuth;
import com.brinovan.multiplex.network.models.info.named.Cinema;
import com.brinovan.multiplex.network.models.info.named.City;

import app.booking.ShowtimeFilter;
import app.ui.DateUtil;
import app.ui.SessionUtils;

import rx.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

/**
 * Custom remote api client class for interacting with application web service
 */
@SuppressWarnings("WeakerAccess")
public class MultiplexApiClient extends CachedApiClient {

    public static final String defaultUrl = getDefaultUrl();
    public static final String BASE_URL = defaultUrl;
    /**
     * Static and rewritten by every constructor call, so it holds the host of the most recently
     * created client and is null before create runs.
     */
    private static String baseUrl;

    /**
     * These static Endpoint instances serve as keys for the CachedApiClient store; since Endpoint
     * compares by identity, callers must pass these same constants for cached lookups to match.
     */
    public static final Endpoint<City> CITIES = new Endpoint<>("cities", City.class);
    public static final Endpoint<Film> FILMS = new Endpoint<>("films", Film.class);
    public static final Endpoint<Film> COMING_SOON = new Endpoint<>("comingSoon", Film.class);
    public static final Endpoint<Discount> DISCOUNTS = new Endpoint<>("discounts", Discount.class);
    public static final Endpoint<Film> FILM = new Endpoint<>("film", Film.class);
    public static final Endpoint<UserAuth.LoginSessionResponse> LOGIN_SESSION = new Endpoint<>("login_session",
            UserAuth.LoginSessionResponse.class);
    public static final Endpoint<UserAuth.AuthorizeResponse> AUTHORIZE = new Endpoint<>("authorize",
            UserAuth.AuthorizeResponse.class);

    private final RestApi api;

    /**
     * Static constructor
     *
     * @return new API client instance
     */
    public static MultiplexApiClient create() {
        // Retrofit needs its base URL to end with a slash, which both the host and the appended
        // api prefix do; relative paths in RestApi resolve against apiUrl.
        final String baseUrl = "https://cinema.example/";
        final String apiUrl = baseUrl + "ua/api/1/";
        return new MultiplexApiClient(baseUrl, apiUrl);
    }

    private MultiplexApiClient(final String baseUrl, final String apiUrl) {
        // Builder calls change the builder itself, so both 40-second timeouts set here carry into
        // the client built below.
        final OkHttpClient.Builder httpClient = ApiService.Companion.newClientBuilder();
        httpClient
                .readTimeout(40, TimeUnit.SECONDS)
                .connectTimeout(40, TimeUnit.SECONDS)
                .build();
        final OkHttpClient client = httpClient.build();
        MultiplexApiClient.baseUrl = baseUrl;

        // The RxJava call adapter is what lets RestApi methods return Observable; lenient Gson
        // accepts JSON that strict parsing would reject.
        api = new Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(RestApi.class);
    }

    public static String getDefaultUrl() {
        final String defUrl = "https://cinema.example/";
        return defUrl;
    }

    public static String getBaseUrl() {
        return MultiplexApiClient.baseUrl;
    }

    //    Comparators for sorting cities and cinema by rank
    private static int compareCitiesByRank(final City o1, final City o2) {
        // Negating both ranks reverses the order, so higher ranks come first: ranks 5 and 2
        // compare as -5 and -2, putting 5 ahead.
        return Double.compare(-o1.getRank(), -o2.getRank());
    }

    private static int compareCinemasByRank(final Cinema o1, final Cinema o2) {
        return Double.compare(-o1.getRank(), -o2.getRank());
    }

    /**
     * Sorts the given list and each city's cinema list in place and returns the same list
     * instance, so the parsed response objects themselves are reordered.
     */
    private static List<City> sortCitiesAndCinemas(final List<City> cities) {
        Collections.sort(cities, (o1, o2) -> compareCitiesByRank(o1, o2));
        for (City city : cities) {
            Collections.sort(city.getCinemas(), (o1, o2) -> compareCinemasByRank(o1, o2));
        }
        return cities;
    }

    // Convert in tree map film list
    private static TreeMap<Date, List<Film>> groupFilmsByDate(final List<Film> comingSoonFilms) {
        // TreeMap keeps the dates ascending; films whose dateFrom parses to the same Date share
        // one list, e.g. three films on two dates give two keys holding two films and one film.
        final TreeMap<Date, List<Film>> filmsByDate = new TreeMap<>();
        for (Film comingSoonFilm : comingSoonFilms) {
            final Date date = DateUtil.parseDateOrNow(comingSoonFilm.getDateFrom(), DateUtil.JSON_DATE_FORMAT);
            if (filmsByDate.containsKey(date)) {
                final List<Film> films = filmsByDate.get(date);
                films.add(comingSoonFilm);
            } else {
                final List<Film> films = new ArrayList<>();
                films.add(comingSoonFilm);
                filmsByDate.put(date, films);
            }
        }
        return filmsByDate;
    }

    // Find cinema and write to sessions
    private static ArrayList<Cinema> findCinemasInCity(final String cityId, final List<City> cities) {
        // Returns the first matching city's own cinema list rather than a copy, or a new empty
        // list when no city id matches, which leaves assignCinemasToSessions with no session to
        // keep.
        for (City city : cities) {
            if (city.getId().equals(cityId)) {
                return city.getCinemas();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Indexes cinemas by id, keeps only sessions whose cinemaId is in that index and attaches the
     * cinema to each; e.g. sessions at cinemas A, B and C with city cinemas A and C leave two
     * sessions. Film and sessions change in place, and a repeated cinema id keeps the last cinema.
     */
    private static Film assignCinemasToSessions(final Film film, final List<Cinema> cinemas) {
        final List<Session> sessions = film.getSessions();
        final HashMap<String, Cinema> cinemaHashMap = new HashMap<>();
        for (Cinema cinema : cinemas) {
            cinemaHashMap.put(cinema.getId(), cinema);
        }
        final List<Session> sessionsWithCinemas = new ArrayList<>();
        for (Session session : sessions) {
            if (cinemaHashMap.containsKey(session.getCinemaId())) {
                session.setCinema(cinemaHashMap.get(session.getCinemaId()));
                sessionsWithCinemas.add(session);
            }
        }
        film.setSessions(sessionsWithCinemas);
        return film;
    }

    //prepare film list
    private static List<Film> prepareFilms(final List<Film> filmShowings) {
//      delete movies without sessions or name
        {
            // A film is removed only when it has no sessions or an empty name and its kind is
            // movie or empty; other kinds stay even without sessions. Removing through the
            // iterator avoids a ConcurrentModificationException.
            final Iterator<Film> filmIterator = filmShowings.iterator();
            while (filmIterator.hasNext()) {
                final Film film = filmIterator.next();
                if ((film.getSessions().size() == 0 || film.getName().equals(""))
                        && (film.getKind().equals("movie") || film.getKind().isEmpty())) {
                    filmIterator.remove();
                }
            }
        }

//        prepare films for show
        for (Film filmShowing : filmShowings) {
            final List<Session> sessions = filmShowing.getSessions();
            // Keeps the full session list before setSessions below replaces the film's sessions
            // with the filtered, sorted ones.
            filmShowing.setRealSessions(sessions);
            filmShowing.setComingSoon(SessionUtils.isComingSoon(filmShowing));
            // A TreeSet keeps format names unique and sorted; a session with no attributes counts
            // as 2D, so sessions with {3D}, {} and {IMAX, 3D} give 2D | 3D | IMAX.
            final Set<String> formats = new TreeSet<>();
            for (Session session : sessions) {
                if (session.getNotNullAttribute().size() == 0) {
                    formats.add("2D");
                }
                for (Attribute attribute : session.getNotNullAttribute()) {
                    formats.add(attribute.getName());
                }
            }
            final StringBuilder allFormats = new StringBuilder();
            for (String format : formats) {
                allFormats.append(format);
                allFormats.append(" | ");
            }
            String stringAllFormats = allFormats.toString();
            // Strips the trailing three-character separator; with no sessions the string is empty
            // and stays so.
            if (stringAllFormats.length() > 3) {
                stringAllFormats = stringAllFormats.substring(0, stringAllFormats.length() - 3);
            }
            filmShowing.setFormatsSet(stringAllFormats);
            final List<Session> sessions2 = new ArrayList<>();

            for (int i = 0; i < sessions.size(); i++) {
                Session session = sessions.get(i);
                // The offset is taken for the current instant and subtracted from the parsed show
                // time, and then only the day of month is compared; with a +2 hour offset, a show
                // parsed as 01:00 on the 5th compares as the 4th.
                Calendar calendar = Calendar.getInstance();
                int dstOffset = calendar.getTimeZone().getOffset(calendar.getTimeInMillis());
                calendar.setTime(DateUtil.parseDateOrNow(session.getShowTime(), DateUtil.JSON_DATE_FORMAT));
                calendar.add(Calendar.MILLISECOND, -dstOffset);
                // The raw showTime was already parsed above, so rewriting it here does not affect
                // this iteration's comparison.
                session.setShowTime(SessionUtils.normalizeShowTime(session.getShowTime()));

                if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
                    sessions2.add(session);
                }
            }

            // Filtering and sorting start from the full list, and addToSessionPool below also
            // receives that full list rather than the sorted one.
            final List<Session> filteredSessions = SessionUtils.filterSessions(sessions);
            final List<Session> sortedSessions = SessionUtils.sortSessions(filteredSessions);
            filmShowing.setSessions(sortedSessions);
            ShowtimeFilter.Companion.addToSessionPool(sessions);
        }

        return filmShowings;
    }

    /**
     * Loads cities and cinemas as JSON array
     *
     * @return call holder
     */
    public Observable<List<City>> loadCities() {
        // Sorting runs inside map, so subscribers only ever see ranked cities.
        return api.fetchCities()
                .map(MultiplexApiClient::sortCitiesAndCinemas);
    }

    /**
     * Loads coming soon films grouped by their start date
     *
     * @return call holder
     */
    public Observable<TreeMap<Date, List<Film>>> loadComingSoonByDate(final String cityId) {
        // cityId fills the cinema_id path segment of the request.
        return api.fetchComingSoonFilms(cityId)
                .map(MultiplexApiClient::groupFilmsByDate);
    }

    /**
     * Loads a film and binds its sessions to the cinemas of the given city
     *
     * @param filmId filmId
     * @return call holder
     */
    public Observable<Film> loadFilm(final String filmId, final String cityId) {
        // zip waits for the film and a fresh cities request and combines them once each has
        // emitted; an error from either ends the result with that error.
        return Observable.zip(api.fetchFilm(filmId),
                api.fetchCities().map(city -> findCinemasInCity(cityId, city)),
                MultiplexApiClient::assignCinemasToSessions);
    }

    /**
     * Loads films showing in the specified cinema
     *
     * @param cinemaId cinema id
     * @return call holder
     */
    public Observable<List<Film>> loadCinemaFilms(final String cinemaId) {
        // prepareFilms mutates and returns the parsed list before it reaches subscribers.
        return api.fetchCinemaFilms(cinemaId)
                .map(MultiplexApiClient::prepareFilms);
    }

    // Uploads a log file together with the sender's e-mail and message
    public Observable<Void> sendLogFile(final String path, final String email, final String shakeDetail) {
        // The file is sent as a part named log under its own file name, and email and message are
        // joined into one body text such as Email: x; Message: y.
        final File file = new File(path);

        final RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        final MultipartBody.Part body = MultipartBody.Part.createFormData("log", file.getName(), reqFile);

        return api.uploadLog("Email: " + email + "; Message: " + shakeDetail, body);
    }

    /**
     * Paths are relative to apiUrl; e.g. fetchFilm with id 42 requests apiUrl followed by film/42.
     */
    interface RestApi {
        @GET("cities?wc=true")
        Observable<List<City>> fetchCities();

        @GET("cinema/{cinema_id}/films?comingSoon=true")
        Observable<List<Film>> fetchComingSoonFilms(@Path("cinema_id") String id);

        @GET("film/{film_id}")
        Observable<Film> fetchFilm(@Path("film_id") String id);

        @GET("cinema/{cinema_id}/films")
        Observable<List<Film>> fetchCinemaFilms(@Path("cinema_id") String cinema_id);

        @Multipart
        @POST("shake2log/upload")
        Observable<Void> uploadLog(@Part("body") String description, @Part MultipartBody.Part file);
    }
}
