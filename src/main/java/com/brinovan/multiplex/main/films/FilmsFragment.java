/*
 * Displays a cinema's films as a scrolling list of cards, each with a poster, a rating, day and
 * attribute chips, and a grid of sessions. Presenter results arrive in showSessions, which caches
 * the films and filters them by the stored cinema and the active filters. It then hands the result
 * to the inner adapter, or swaps the list for a status view when nothing matches. Each card's view
 * holder chooses between showing sessions and showing a release or next-session date, and it
 * collapses or expands the card. Expanded positions and the list view are kept in static fields so
 * that rebinding and holders can reach them. Reloads come from swipe refresh, the status button,
 * resume, the data source's loading flag and refresh events on the event bus.
 */
package com.brinovan.multiplex.main.films;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinovan.multiplex.R;
import com.brinovan.multiplex.a_schema.SchemaActivity;
import com.brinovan.multiplex.ad_sessions.activity.SessionsActivity;
import com.brinovan.multiplex.ad_sessions.activity.attribute.AttributeDialogFragment;
import com.brinovan.multiplex.base.BaseParametersFragment;
import com.brinovan.multiplex.databinding.IFilmItemBinding;
import com.brinovan.multiplex.discounts_screen.details_discount.DiscountActivity;
import com.brinovan.multiplex.films_detail.FilmDetailActivity;
import com.brinovan.multiplex.network.api_client.MultiplexApiClient;
import com.brinovan.multiplex.network.models.info.Film;
import com.brinovan.multiplex.network.models.info.named.Basic;
import com.brinovan.multiplex.network.models.info.named.Cinema;
import com.brinovan.multiplex.ui.FrameActivity;
import com.brinovan.multiplex.views.NotConnectionView;
import com.brinovan.multiplex.views.UpdateAppView;

import listener.FilmCollapseListener;
import listener.ViewStateListener;

import app.cinema.ItemActionListener;
import app.cinema.Refreshable;
import app.cinema.TabSelectionListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;

import app.events.EventBus;
import app.events.EventHandlers;
import app.events.RefreshEvent;

import app.booking.ShowtimeFilter2;

import app.ui.AppPreferences;
import utils.AppState;
import app.ui.DateUtil;
import utils.FilmsCache;
import app.ui.LayoutInflaterHolder;
import app.ui.PhoneValidator;

import filters.ChipListAdapter;
import filters.DaysAdapter;

import app.sessions.SessionsAdapter;

import app.films.FilmsData;

import kotlin.Unit;

import ui.SessionDaysDecoration;
import ui.SessionTypesDecoration;

/**
 * Fragment that receives film lists through the ViewStateListener callbacks and reloads through
 * the base class presenter, using the inherited dataSource, filterManager, bufferManager and
 * posterUtil.
 */
public class FilmsFragment extends BaseParametersFragment<List<FilmsData>> implements ViewStateListener,
        NotConnectionView.RetryListener, Refreshable {

    private String TAG = FilmsFragment.class.getSimpleName();
    /**
     * Static, so the view holders and scrollToTop can reach it without a fragment reference. It is
     * set in onViewCreated and nulled in onDestroyView, so it is null outside that window.
     */
    private static RecyclerView recyclerView;
    /**
     * Adapter positions of cards the user has expanded. toggleCollapse adds and removes entries,
     * onBindViewHolder reads them to restore the expanded state, and refreshFilms clears them
     * because positions refer to the previous list.
     */
    private static List<Integer> expandedPositions = new ArrayList<>();
    private NotConnectionView notConnectionView;
    private UpdateAppView updateAppView;
    private FilmsAdapter adapter;

    /**
     * Returns the positions of expanded items.
     *
     * @return List
     */
    static List getExpandedPositions() {
        // Returns the live static list itself, so callers change the shared state directly.
        return expandedPositions;
    }

    static RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Reloads films on swipe refresh layout pulled.
     */
    private void refreshFilms() {
        // Cleared before reloading, because the reloaded list may put different films at the
        // stored positions.
        expandedPositions.clear();

        getPresenter().load(true);
    }

    /**
     * Scrolls to item on top of list.
     */
    public static void scrollToTop() {
        // Guards the window before onViewCreated and after onDestroyView, when the static
        // reference is null.
        if (recyclerView != null)
            recyclerView.smoothScrollToPosition(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_list_layout;
    }

    /**
     * Hides the list and fills the status view with a message, a picture and a button label.
     * showSessions makes the list visible again once results are not empty.
     */
    private void showStatus(int msgId, int imgId, int actionTextId) {
        recyclerView.setVisibility(View.GONE);
        notConnectionView.setVisibility(View.VISIBLE);
        notConnectionView.setText(msgId);
        notConnectionView.setButtonText(actionTextId);
        notConnectionView.setImage(imgId);
    }

    @Override
    public void openSchema() {
        Intent intent = new Intent(getContext(), SchemaActivity.class);
        getContext().startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh through Refreshable follows the same path as the status view's button.
        onRetry();
    }

    @Override
    public void onRetry() {
        // When the status view is offering to remove filters, the filters are reset and onResume
        // is rerun, which reloads with isFirstLoad(). Otherwise a forced load is requested, if a
        // presenter exists.
        if (notConnectionView != null && notConnectionView.isRemoveFiltersShown()) {
            dataSource.resetFilters();
            onResume();
        } else {
            if (getPresenter() != null) {
                getPresenter().load(true);
            }
        }
    }

    public void showAttributes(FilmsData filmEntry) {
        // Copies the entry's attributes into a raw ArrayList for the dialog factory, so the dialog
        // does not hold the entry's own collection.
        ArrayList attrs = new ArrayList<>(filmEntry.getAttributes());
        AttributeDialogFragment dialog = AttributeDialogFragment.Companion.newInstance(attrs);
        dialog.show(getChildFragmentManager(), "ATTRIBUTE_TAG");
    }

    @Override
    public void showSessions(List<FilmsData> films, boolean forceReload) {
        // Extracts the Film from every entry. The cache below receives the full, unfiltered list.
        List<Film> filmsList = new ArrayList<>();
        for (FilmsData f : films) {
            filmsList.add(f.getFilm());
        }

        Context context = FilmsFragment.this.getContext();
        FilmsCache.Companion.getInstance(context).saveFilms(filmsList);

        // Only outside grouped mode, and only when the host activity listens for tabs, the current
        // filter count is reported for the films tab.
        if (!dataSource.isGroupedMode() && getActivity() instanceof TabSelectionListener) {
            ((TabSelectionListener) getActivity()).onTabSelected(filterManager.countAllFilters(),
                    ShowtimeFilter2.Companion.getFilmsTypeKey());
        }

        // The cinema saved in preferences supplies the id that filterFilms narrows by.
        Basic cinema = new AppPreferences(getContext()).getCinema();

        // filterFilms narrows the Film list, then filterByFilms keeps the FilmsData entries that
        // match the survivors. The adapter gets the filtered entries, while dataSource still gets
        // the full film list.
        List<Film> filtered = filterManager.filterFilms(filmsList, cinema.getId());
        List<FilmsData> entries = filterManager.filterByFilms(films, filtered);
        adapter.setData(entries, this, filterManager);
        dataSource.setFilms(filmsList);

        // An empty result picks its message by filter state. With no filters the cinema has no
        // sessions and the button reloads. With filters active the button reads as remove filters,
        // which onRetry then handles.
        if (filtered.isEmpty()) {
            if (filterManager.hasNoFilters()) {
                showStatus(R.string.not_have_sessions_in_cinema, R.drawable.ic_iron_man, R.string.update);
            } else {
                showStatus(R.string.no_filters_found, R.drawable.ic_pokemon, R.string.remove_filters);
            }
        } else {
            // Undoes any earlier showStatus call.
            recyclerView.setVisibility(View.VISIBLE);
            notConnectionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUpdate() {
        Toast.makeText(getContext(), getContext().getString(R.string.sold_seats), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        Toast.makeText(getContext(), R.string.the_session_has_already_started_or_has_passed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable e) {
        // The refresh spinner is stopped first, so it does not keep spinning behind the status
        // view.
        getSwipeRefreshLayout().setRefreshing(false);
        // Checks run in order. An exception message containing "timeout" reports a slow connection
        // even when the network is down, then a missing network is reported, and anything else
        // falls back to the no-sessions message.
        if (e.getMessage() != null && e.getMessage().contains("timeout")) {
            showStatus(R.string.slow_connection, R.drawable.ic_iron_man, R.string.update);
        } else if (!PhoneValidator.Companion.isNetworkAvailable(getContext())) {
            showStatus(R.string.not_connection, R.drawable.ic_iron_man, R.string.update);
        } else {
            showStatus(R.string.not_have_sessions_in_cinema, R.drawable.ic_iron_man, R.string.update);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers with the host activity only when it implements ItemActionListener. onDestroy
        // unregisters under the same check.
        if (getActivity() instanceof ItemActionListener) {
            ((ItemActionListener)getActivity()).register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate rather than with the view, so the same adapter instance is
        // reattached when the view is recreated in onViewCreated.
        adapter = new FilmsAdapter();
    }

    @Override
    public void onDestroy() {
        if (getActivity() instanceof ItemActionListener) {
            ((ItemActionListener)getActivity()).unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes the current AppState mode back through its setter before loading.
        AppState.Companion instance = AppState.Companion;
        instance.setMode(instance.getMode());
        if (getPresenter() != null) {
            // The load flag comes from isFirstLoad(), unlike the forced loads used by refresh and
            // retry.
            getPresenter().load(isFirstLoad());
        }
    }

    /**
     * Adapter whose entries, listener and filter are replaced together by setData. Binding
     * delegates to FilmViewHolder.bind.
     */
    private class FilmsAdapter extends RecyclerView.Adapter<FilmViewHolder> {

        private List<FilmsData> entries = new ArrayList<>();
        private ViewStateListener listener;
        private ShowtimeFilter2 filter;

        @Override
        public int getItemViewType(int position) {
            // Using the position as the view type gives every position its own pool in
            // RecyclerView. A holder is therefore reused only for the same position, which keeps
            // its adapters and decorations tied to one card.
            return position;
        }

        @Override
        public void onBindViewHolder(FilmViewHolder holder, int position) {
            // bind runs first and applies the film's collapsed flag inside setupSessions. A
            // remembered expanded position is forced afterwards, so movie cards call
            // updateCollapsedState again to show it. Other kinds skip this step.
            FilmsData entry = entries.get(position);
            holder.bind(entry, listener, filter);

            if (getExpandedPositions().contains(position)) {
                entry.getFilm().setCollapsed(false);
            }

            if (entry.getFilm().getKind().equals("movie"))
                holder.updateCollapsedState(entries.get(position).getFilm());
        }

        @Override
        public FilmViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
            // The item is inflated without being attached to the parent, as RecyclerView requires.
            // The inflater is also stored in LayoutInflaterHolder for code that reads it from
            // there.
            LayoutInflater inflater = LayoutInflater.from(p.getContext());
            View holder = inflater.inflate(R.layout.i_film_item, p, false);
            FilmViewHolder holderObj = new FilmViewHolder(holder);
            // Clears any child views from the sessions list of a freshly created holder.
            holderObj.sessionsRecycler.removeAllViews();
            LayoutInflaterHolder.setLayoutInflater(inflater);

            return holderObj;
        }

        void setData(List<FilmsData> entryList, ViewStateListener listener,
                     ShowtimeFilter2 filter) {
            // Stores the given list reference rather than a copy, then redraws every item.
            entries = entryList;
            this.listener = listener;
            this.filter = filter;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }

    /**
     * Observer for the data source's loading flag. A true value triggers a forced reload when a
     * presenter exists.
     */
    private void reloadIfNeeded(Boolean aBoolean) {
        if (aBoolean && getPresenter() != null) {
            getPresenter().load(true);
        }
    }

    /**
     * Passed to EventBus.subscribe. It registers a handler that forwards each RefreshEvent to
     * onRefreshEvent, and returns null to satisfy the Kotlin function type that expects Unit.
     */
    private Unit subscribeToEvents(EventHandlers<RefreshEvent> t) {
        t.onEvent(mTorefresh -> {
            onRefreshEvent(mTorefresh);
            return null;
        });
        return null;
    }

    /**
     * Every refresh event forces a full reload through the presenter.
     */
    private Unit onRefreshEvent(RefreshEvent t) {
        getPresenter().load(true);
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The static list reference is set here, so holders and scrollToTop can use it from this
        // point until onDestroyView.
        recyclerView = view.findViewById(R.id.list_recycler);
        notConnectionView = view.findViewById(R.id.not_connection_view);
        updateAppView = view.findViewById(R.id.update_view);
        notConnectionView.setListener(this);
        // Must stay a LinearLayoutManager, because toggleCollapse casts the list's layout manager
        // to that type.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The swipe layout is handed to the base class first, since the next line reads it back
        // through getSwipeRefreshLayout.
        setSwipeRefreshLayout(view.findViewById(R.id.swipe_layout));
        getSwipeRefreshLayout().setOnRefreshListener(this::refreshFilms);
        // Subscribes to refresh events each time the view is created.
        EventBus.INSTANCE.subscribe(RefreshEvent.class, this::subscribeToEvents);
        // Observes with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed.
        dataSource.getLoading().observe(getViewLifecycleOwner(), this::reloadIfNeeded);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the static reference so it does not outlive the destroyed view, which returns
        // scrollToTop to its null branch.
        recyclerView = null;
    }

    /**
     * Holder for one film card. It keeps the chosen day and format for its SessionsAdapter,
     * decides whether a release or next-session date replaces the sessions, and handles collapse
     * and expand, including list scrolling.
     */
    private class FilmViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, FilmCollapseListener {

        final ImageView posterImage;
        final TextView nameText;
        final TextView formatsText;
        final TextView ratingView;
        final TextView imdbText;
        final View imdbContainer;
        final TextView filmDateFrom;
        final View comingSoonContainer;
        final TextView comingSoonDateText;
        /**
         * True while the card shows a date label instead of sessions. Set in bind, it drives
         * updateCollapsedState, toggleCollapse and the selectedDate override in setupSessions.
         */
        private Boolean comingSoon = false;
        /**
         * savedPosition and savedTop are recorded when a card expands and used to scroll back when
         * it collapses. savedOffset holds the session count at expand time for the height
         * estimate.
         */
        private int savedPosition = 0;
        private int savedTop = 0;
        private int savedOffset = 0;
        /**
         * Day in yyyy-MM-dd form used to pick sessions. It is set in bind and changed by day chips
         * or by setupSessions for coming-soon cards.
         */
        String selectedDate;
        /**
         * Format chosen from the chips. It starts as "All" and is used only when the card is
         * expanded.
         */
        String selectedFormat = "All";
        // i_film_item.xml
        final RecyclerView sessionsRecycler;
        final RecyclerView formatsRecycler;
        final RecyclerView attributesRecycler;
        final TextView infoButton;
        final Button buyButton;
        public FilmsData film;
        public String filmId;
        public ShowtimeFilter2 filter;
        SessionsAdapter sessionsAdapter;
        private IFilmItemBinding binding;

        /**
         * All views come from the generated binding. Only the card's own click is wired here; the
         * other listeners are set in bind because they need the bound data.
         */
        FilmViewHolder(View itemView) {
            super(itemView);
            binding = IFilmItemBinding.bind(itemView);
            binding.layoutButton.filmCardView.setOnClickListener(this);
            posterImage = binding.layoutButton.filmPoster;
            nameText = binding.layoutButton.filmName;
            formatsText = binding.layoutButton.filmFormat;
            ratingView = binding.layoutButton.ageLimit;
            imdbText = binding.layoutButton.filmRank;
            imdbContainer = binding.layoutButton.star;
            sessionsRecycler = binding.sessionsLayout;
            formatsRecycler = binding.rvDays;
            attributesRecycler = binding.rvSessionTypes;
            infoButton = binding.hideButton;
            buyButton = binding.otherCinemas;
            filmDateFrom = binding.filmDateFrom;
            comingSoonDateText = binding.dateTv;
            comingSoonContainer = binding.container;
        }

        // Replaces the time zone token of the date with GMT.
        private String normalizeDate(String unformattedString) {
            // The literal text "null" maps to an empty string, which later skips date formatting.
            if (unformattedString.equals("null")) {
                return "";
            }

            // Needs at least two space-separated tokens, because the second-to-last one is
            // overwritten. For example "a b c d" becomes "a b GMT d". The result is later parsed
            // by new Date(String).
            String[] dateString = unformattedString.split(" ");
            dateString[dateString.length - 2] = "GMT";
            StringBuilder result = new StringBuilder();
            for (String s : dateString) {
                result.append(s).append(" ");
            }
            return result.toString().trim();
        }

        private boolean isTomorrow(Date date) {
            // Compares only the ISO-formatted calendar day of the date with that of now plus one
            // day, so the time of day is ignored.
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            return DateUtil.formatDate(date, DateUtil.ISO_DATE_FORMAT).equals(DateUtil.formatDate(tomorrow.getTime(), DateUtil.ISO_DATE_FORMAT));
        }

        /**
         * Both the info button and the date label route to onToggleCollapsed.
         */
        private void onInfoClick(FilmsData data, View view) {
            onToggleCollapsed(data.getFilm(), view);
        }

        private void onBuyClick(FilmsData entry, ShowtimeFilter2 filter, View view) {
            openSessions(entry, filter, view);
        }

        private Unit onAttributesClick(FilmsData f) {
            showAttributes(f);
            return Unit.INSTANCE;
        }

        private void onComingSoonClick(FilmsData data, View view) {
            onToggleCollapsed(data.getFilm(), view);
        }

        private void openSessions(FilmsData entry, ShowtimeFilter2 filter, View view) {
            // Marks the filter as coming-soon only when the date label is visible and currently
            // reads the tomorrow text. onClick repeats the same test.
            if (comingSoonDateText.getText().equals(itemView.getResources().getString(R.string.tomorrow))
                    && comingSoonDateText.getVisibility() == View.VISIBLE) {
                filter.setComingSoon(true);
            } else {
                filter.setComingSoon(false);
            }
            // Opens the sessions screen for the film with the fixed arguments 0 and "".
            SessionsActivity.start(view.getContext(), entry.getFilm(), 0, "");
        }

        /**
         * Fills the card in several stages. First it sets basic fields and chips, then a default
         * visibility, then either a future-release branch or a coming-soon branch, and finally a
         * check for sessions on the chosen day. Every path except the early returns ends in
         * setupSessions.
         */
        void bind(FilmsData data, ViewStateListener l, ShowtimeFilter2 f) {
            this.film = data;
            this.filter = f;

            // Listeners are reassigned on each bind so they capture the entry being shown.
            infoButton.setOnClickListener((v) -> onInfoClick(data, v));
            buyButton.setOnClickListener((v) -> onBuyClick(data, f, v));

            ratingView.setText(data.getFilm().getRating());

            filmId = data.getFilm().getId();

            // Selected date, or today when none is selected.
            Calendar c = Calendar.getInstance();
            // Uses the same yyyy-MM-dd pattern as the day chips, so selectDate and the session
            // filter can match the string.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date today = c.getTime();
            Date selected = dataSource.getAppliedFromDate();
            if (selected == null)
                selected = today;

            selectedDate = df.format(selected);

            Cinema cinema;

            // The IMDb rating wins, then Kinopoisk, and with neither the rating and its star are
            // hidden. For example, an empty IMDb value with Kinopoisk "7.1" shows 7.1.
            if (data.getFilm().getMovRate() != null) {
                String rating = "";
                if (!data.getFilm().getMovRate().getImdb().equals(""))
                    rating = data.getFilm().getMovRate().getImdb();
                else if (!data.getFilm().getMovRate().getKinopoisk().equals(""))
                    rating = data.getFilm().getMovRate().getKinopoisk();

                if (!rating.equals("")) {
                    imdbText.setText(rating);
                    imdbText.setVisibility(View.VISIBLE);
                    imdbContainer.setVisibility(VISIBLE);
                } else {
                    imdbText.setVisibility(View.GONE);
                    imdbContainer.setVisibility(View.GONE);
                }
            } else {
                imdbText.setVisibility(View.GONE);
                imdbContainer.setVisibility(View.GONE);
            }

            formatsText.setText(data.getFilm().getFormatsSet());
            nameText.setText(data.getFilm().getName());

            // A new SessionsAdapter is built on every bind and kept in sessionsAdapter, which
            // updateCollapsedState, the chip callbacks and toggleCollapse all use.
            cinema = new AppPreferences(itemView.getContext()).getCinema();
            SessionsAdapter adapter = new SessionsAdapter(bufferManager, f, cinema, l, this);
            sessionsAdapter = adapter;
            // With an empty timetable, the day and chip lists are not given new adapters and keep
            // whatever this holder bound before.
            boolean dontHaveDates = data.getTable().isEmpty();
            if (!dontHaveDates) {
                DaysAdapter formatAdapter = new DaysAdapter();
                formatsRecycler.setAdapter(formatAdapter);
                // Reused holders would otherwise stack a new decoration on each bind.
                if (formatsRecycler.getItemDecorationCount() == 0) {
                    formatsRecycler.addItemDecoration(new SessionDaysDecoration());
                }
                // The timetable's row keys are filtered by the filter and sorted by the TreeSet.
                // Dates and the selection are pushed only when something remains.
                TreeSet<String> dates = new TreeSet<>(filter.filterDates(data.getTable().rowKeySet()));
                if (!dates.isEmpty()) {
                    formatAdapter.updateDates(dates);
                    formatAdapter.selectDate(selectedDate);
                }
                formatAdapter.setOnDateSelectedListener(this::onDateSelected);

                ChipListAdapter chipListAdapter = new ChipListAdapter(this::onFormatSelected,
                        () -> onAttributesClick(data));

                attributesRecycler.setAdapter(chipListAdapter);
                if (attributesRecycler.getItemDecorationCount() == 0) {
                    attributesRecycler.addItemDecoration(new SessionTypesDecoration());
                }
                chipListAdapter.setAttributes(data.getAttributes());
            }

            // Default state: sessions shown and date labels hidden. The blocks that follow
            // overrule it.
            sessionsRecycler.setVisibility(VISIBLE);

            if (filmDateFrom != null && comingSoonDateText != null) {
                filmDateFrom.setVisibility(GONE);
                comingSoonDateText.setVisibility(GONE);
            }

            // A film without sessions swaps the sessions and days for the date labels. The
            // coming-soon branch below reads this visibility.
            if (data.getFilm().getSessions().isEmpty()) {
                sessionsRecycler.setVisibility(GONE);
                formatsRecycler.setVisibility(GONE);
                if (filmDateFrom != null && comingSoonDateText != null) {
                    filmDateFrom.setVisibility(VISIBLE);
                    comingSoonDateText.setVisibility(VISIBLE);
                }
            } else {
                sessionsRecycler.setVisibility(VISIBLE);
                if (filmDateFrom != null && comingSoonDateText != null) {
                    filmDateFrom.setVisibility(GONE);
                    comingSoonDateText.setVisibility(GONE);
                }
            }

            // Poster path is relative to the API base URL. Loading is skipped once the host
            // activity is gone or destroyed.
            String posterUrl = MultiplexApiClient.getBaseUrl() + data.getFilm().getPosterUrl();
            if (getActivity() != null && !getActivity().isDestroyed()) {
                posterUtil.loadPoster(posterImage, posterUrl);
            }

            // Cleared once the coming soon date text has been set.
            boolean showNextSessionDate = true;

            Date showTime;

            if (comingSoonDateText != null) {
                // Tapping the date label collapses or expands the card, the same as the info
                // button.
                comingSoonDateText.setOnClickListener(v -> onComingSoonClick(data, v));
            }

            Locale locale = itemView.getResources().getConfiguration().locale;
            String date = data.getFilm().getDateFrom();
            // showTime starts as the film's start date parsed with the JSON format. The
            // coming-soon branch may replace it, and later setupSessions calls use it.
            showTime = DateUtil.parseDateOrNow(date, DateUtil.JSON_DATE_FORMAT);

            // Future-release branch. It applies only when the start date is after now, the kind is
            // "movie", and a coming-soon value exists that is not the text "null".
            if ((Calendar.getInstance().getTime().compareTo(showTime) < 0) && data.getFilm().getKind().equals("movie")
                    && data.getFilm().getComingSoon() != null && !data.getFilm().getComingSoon().equals("null")) {
                sessionsRecycler.setVisibility(GONE);
                formatsRecycler.setVisibility(GONE);

                // The release date is normalized to GMT, parsed, and shown as day plus month name
                // in the resource locale.
                final String releaseDate = normalizeDate(data.getFilm().getComingSoon());
                final SimpleDateFormat showTimeDate = new SimpleDateFormat("d MMMM", locale);
                showTimeDate.setTimeZone(TimeZone.getTimeZone("GMT"));

                String ruDate = showTimeDate.format(new Date(releaseDate));

                int numOfDays = isTomorrow(new Date(releaseDate)) ? 1 : 0;

                // Keeps only digits and dots from the label and compares them with today's day of
                // month, and compares the months. For example, a label starting with "5" on the
                // fifth of the same month shows sessions instead of the date.
                if (ruDate.replaceAll("[^0-9.]", "").equals(String.valueOf(Calendar.getInstance().getTime().getDate())) && (new Date(releaseDate)).getMonth() == Calendar.getInstance().getTime().getMonth()) {
                    comingSoon = false;
                    filmDateFrom.setVisibility(GONE);
                    comingSoonDateText.setVisibility(GONE);
                    sessionsRecycler.setVisibility(VISIBLE);
                } else {
                    comingSoon = true;
                    filmDateFrom.setVisibility(VISIBLE);
                    comingSoonDateText.setVisibility(VISIBLE);
                    sessionsRecycler.setVisibility(GONE);
                    formatsRecycler.setVisibility(GONE);
                }

                // Applied after the same-day test, so a release tomorrow is labelled with the
                // tomorrow text.
                if (numOfDays == 1) {
                    ruDate = itemView.getResources().getString(R.string.tomorrow);
                }

                if (filmDateFrom != null && comingSoonDateText != null) {
                    comingSoonDateText.setText(ruDate);
                }
                // The release day becomes selectedDate only when comingSoon was set above. The
                // return skips every later check.
                setupSessions(adapter, data.getFilm(), df.format(new Date(releaseDate)));
                return;
            } else if (data.getFilm().getComingSoon() != null && !data.getFilm().getComingSoon().isEmpty()) {
                // Kinds other than "movie" and the empty kind hide the rating, container, formats
                // and labels, and return without setupSessions.
                if (!(data.getFilm().getKind().equals("movie")) && !(data.getFilm().getKind().isEmpty())) {
                    comingSoon = false;
                    ratingView.setVisibility(GONE);
                    comingSoonContainer.setVisibility(GONE);
                    formatsText.setVisibility(GONE);
                    filmDateFrom.setVisibility(GONE);
                    comingSoonDateText.setVisibility(GONE);
                    return;
                }
                ratingView.setVisibility(VISIBLE);
                formatsText.setVisibility(VISIBLE);

                final String comingSoonDates = normalizeDate(data.getFilm().getComingSoon());
                final SimpleDateFormat showTimeDate = new SimpleDateFormat("d MMMM", locale);
                showTimeDate.setTimeZone(TimeZone.getTimeZone("GMT"));

                String comingSoonLongString = "";

                // A value of "null" normalizes to empty, leaving the label empty and showTime
                // unchanged. Parsing the empty string then throws inside the try and is only
                // printed.
                if (!comingSoonDates.isEmpty()) {
                    comingSoonLongString = showTimeDate.format(new Date(comingSoonDates));
                    showTime = new Date(comingSoonDates);
                }

                try {
                    int numOfDays = isTomorrow(new Date(comingSoonDates)) ? 1 : 0;
                    if (numOfDays == 1) {
                        comingSoonLongString = itemView.getResources().getString(R.string.tomorrow);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (filmDateFrom != null && comingSoonDateText != null) {
                    // Relies on the earlier no-sessions step having hidden the sessions list. Only
                    // then is the release label shown, and showNextSessionDate is cleared so it is
                    // not overwritten later.
                    boolean dontHaveSessions = sessionsRecycler.getVisibility() == GONE;
                    if (dontHaveSessions) {
                        comingSoon = true;
                        filmDateFrom.setVisibility(VISIBLE);
                        comingSoonDateText.setVisibility(VISIBLE);
                        comingSoonDateText.setText(comingSoonLongString);
                        showNextSessionDate = false;
                    } else {
                        comingSoon = false;
                        filmDateFrom.setVisibility(GONE);
                        comingSoonDateText.setVisibility(GONE);
                    }
                } else {
                    comingSoon = true;
                    filmDateFrom.setVisibility(VISIBLE);
                    comingSoonDateText.setVisibility(VISIBLE);
                }
            }

            // If the filter finds sessions on the chosen day, the labels are hidden and the card
            // returns after setting up sessions.
            boolean haveSessions = !filter.getSessionsOnDate(data.getFilm(), selectedDate).isEmpty();
            if (haveSessions) {
                sessionsRecycler.setVisibility(VISIBLE);
                if (filmDateFrom != null && comingSoonDateText != null) {
                    comingSoon = false;
                    filmDateFrom.setVisibility(GONE);
                    comingSoonDateText.setVisibility(GONE);
                }
                setupSessions(adapter, data.getFilm(), df.format(showTime));

                return;
            }

            // Without sessions on that day, the card shows the tomorrow text when the next session
            // is tomorrow. With no applied start date it shows the next session date, unless a
            // release label was already written. Otherwise sessions stay visible.
            if (filter.formatNextSessionDate(data.getFilm(), locale).equals(ShowtimeFilter2.Companion.getTomorrowKey())) {
                sessionsRecycler.setVisibility(GONE);
                formatsRecycler.setVisibility(GONE);
                if (filmDateFrom != null && comingSoonDateText != null) {
                    filmDateFrom.setVisibility(VISIBLE);
                    comingSoonDateText.setVisibility(VISIBLE);
                    comingSoonDateText.setText(itemView.getResources().getString(R.string.tomorrow));
                }
            } else if (filter.getDataSource().getAppliedFromDate() == null) {
                sessionsRecycler.setVisibility(GONE);
                formatsRecycler.setVisibility(GONE);
                if (filmDateFrom != null && comingSoonDateText != null) {
                    filmDateFrom.setVisibility(VISIBLE);
                    comingSoonDateText.setVisibility(VISIBLE);

                    if (showNextSessionDate) {
                        comingSoonDateText.setText(filter.formatNextSessionDate(data.getFilm(), locale));
                    }
                }
            } else {
                sessionsRecycler.setVisibility(VISIBLE);
                if (filmDateFrom != null && comingSoonDateText != null) {
                    filmDateFrom.setVisibility(GONE);
                    comingSoonDateText.setVisibility(GONE);
                }
            }

            // All three cases above reach this call, formatting showTime as the day.
            setupSessions(adapter, data.getFilm(), df.format(showTime));
        }

        @Override
        public void onClick(View v) {
            // Same tomorrow-label test as openSessions, made before leaving the card.
            if (comingSoonDateText.getText().equals(itemView.getResources().getString(R.string.tomorrow)) && comingSoonDateText.getVisibility() == View.VISIBLE) {
                filter.setComingSoon(true);
            } else {
                filter.setComingSoon(false);
            }
            // Exactly one action runs per kind. "movie" or empty opens film details, "promo" opens
            // the discount named by the trailer URL, "native" opens the URL with ACTION_VIEW, and
            // any other kind loads the URL with "?nocity=1" in FrameActivity.
            if (film.getFilm().getKind().equals("movie") ||
                    film.getFilm().getKind().isEmpty()) {
                Intent intent = FilmDetailActivity.IntentFactory.createIntent(v.getContext(),
                        filmId, film.getFilm().getName(), film.getFilm().getDateCityTo(), "", false);

                v.getContext().startActivity(intent);
            } else {
                if (film.getFilm().getKind().equals("promo")) {
                    Intent intent = DiscountActivity.Companion.newIntent(v.getContext(), PhoneValidator.Companion.extractId(film.getFilm().getTrailerUrl()));
                    v.getContext().startActivity(intent);

                } else if (!film.getFilm().getKind().equals("native")) {
                    Intent intent = new Intent(v.getContext(), FrameActivity.class);
                    intent.putExtra(FrameActivity.Companion.getUrlKey(), film.getFilm().getTrailerUrl() + "?nocity=1");
                    v.getContext().startActivity(intent);
                }
            }
            if (film.getFilm().getKind().equals("native")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(film.getFilm().getTrailerUrl()));
                startActivity(intent);
            }
        }

        public int dpToPx(int dp) {
            // Uses the system display density and truncates. For example, 52 dp at density 2.0
            // gives 104 px, and 205 dp at 2.625 gives 538 px.
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            int px = (int) (dp * (displayMetrics.density));
            return px;
        }

        private void setupSessions(SessionsAdapter sessionsAdapter, Film film, String selectedDate) {
            // A coming-soon card takes the given day as its selected day. Other cards keep the day
            // chosen in bind or by the chips.
            if (comingSoon) {
                this.selectedDate = selectedDate;
            }
            // Applies the film's collapsed flag through sessionsAdapter, which must already be set
            // by bind.
            updateCollapsedState(film);

            float itemMinWidth = itemView.getResources().getDimension(R.dimen.session_item_min_width);
            float screenWidth = itemView.getResources().getDisplayMetrics().widthPixels;
            // Columns are the screen width divided by the minimum item width, truncated. For
            // example, 1080 px over 240 px gives 4. A span count below 1 would be rejected by
            // GridLayoutManager.
            int spanCount = (int) (screenWidth / itemMinWidth);

            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), spanCount);

            sessionsRecycler.setAdapter(sessionsAdapter);
            sessionsRecycler.setNestedScrollingEnabled(false);
            sessionsRecycler.setLayoutManager(layoutManager);
        }

        public void updateCollapsedState(Film film) {
            // Collapsed cards show sessions for the day only and hide the buttons, chips and
            // container. They then show either the date labels or the sessions, depending on
            // comingSoon. Expanded cards show every control and filter sessions by both day and
            // format.
            if (film.isCollapsed()) {
                sessionsAdapter.showSessionsForDate(film, selectedDate);
                buyButton.setVisibility(GONE);
                infoButton.setVisibility(GONE);
                formatsRecycler.setVisibility(GONE);
                attributesRecycler.setVisibility(GONE);
                comingSoonContainer.setVisibility(GONE);
                if (comingSoon) {
                    filmDateFrom.setVisibility(VISIBLE);
                    comingSoonDateText.setVisibility(VISIBLE);
                    sessionsRecycler.setVisibility(GONE);
                } else {
                    filmDateFrom.setVisibility(GONE);
                    comingSoonDateText.setVisibility(GONE);
                    sessionsRecycler.setVisibility(VISIBLE);
                }
            } else {
                buyButton.setVisibility(VISIBLE);
                infoButton.setVisibility(VISIBLE);
                formatsRecycler.setVisibility(VISIBLE);
                attributesRecycler.setVisibility(VISIBLE);
                sessionsRecycler.setVisibility(VISIBLE);
                filmDateFrom.setVisibility(GONE);
                comingSoonDateText.setVisibility(GONE);
                sessionsAdapter.showSessionsForDateAndType(film, selectedDate, selectedFormat);
            }
        }

        /**
         * Called after onToggleCollapsed has flipped the flag, so the flag here is the new state.
         * Both branches repeat updateCollapsedState's view changes and also adjust the list's
         * scroll.
         */
        public void toggleCollapse(Film data, View v) {
            if (data.isCollapsed()) {
                sessionsAdapter.showSessionsForDate(data, selectedDate);
                buyButton.setVisibility(GONE);
                infoButton.setVisibility(GONE);
                formatsRecycler.setVisibility(GONE);
                attributesRecycler.setVisibility(GONE);
                comingSoonContainer.setVisibility(GONE);
                if (comingSoon) {
                    filmDateFrom.setVisibility(VISIBLE);
                    comingSoonDateText.setVisibility(VISIBLE);
                    sessionsRecycler.setVisibility(GONE);
                } else {
                    filmDateFrom.setVisibility(GONE);
                    comingSoonDateText.setVisibility(GONE);
                    sessionsRecycler.setVisibility(VISIBLE);
                }
                ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(savedPosition, savedTop);
                // Boxing the value makes this List.remove(Object), which removes the position
                // value rather than the element at that index.
                getExpandedPositions().remove(new Integer(savedPosition));
            } else {
                // The card's list item is three parents above the clicked view. Changing the
                // nesting in the item layout would break this lookup.
                savedPosition = getRecyclerView().getLayoutManager().getPosition((View) v.getParent().getParent().getParent());
                savedTop = ((View) v.getParent().getParent().getParent()).getTop();
                // Recorded before switching to the expanded, format-filtered sessions.
                savedOffset = sessionsAdapter.getItemCount();

                buyButton.setVisibility(VISIBLE);
                infoButton.setVisibility(VISIBLE);
                formatsRecycler.setVisibility(VISIBLE);
                attributesRecycler.setVisibility(VISIBLE);
                sessionsRecycler.setVisibility(VISIBLE);
                filmDateFrom.setVisibility(GONE);
                comingSoonDateText.setVisibility(GONE);
                sessionsAdapter.showSessionsForDateAndType(data, selectedDate, selectedFormat);

                ((LinearLayoutManager) getRecyclerView().getLayoutManager()).setStackFromEnd(true);

                // Estimates the expanded item height to keep it inside the list.
                int offset = savedTop;
                int height = 0;
                int rows = 0;

                // Rows are counted at a fixed four sessions per row, separate from the span count
                // in setupSessions, and use the adapter count read after
                // showSessionsForDateAndType. For example, with 10 sessions and savedOffset 3: the
                // remainder 2 gives 1 row, then 10/4 - 1 adds 1, giving 2 rows.
                int remainder = sessionsAdapter.getItemCount() % 4;

                if (remainder > 0) {
                    rows = 1;
                }
                if (savedOffset == 0) {
                    offset += comingSoonDateText.getHeight();
                    rows = rows + sessionsAdapter.getItemCount() / 4;
                } else if (savedOffset > 0 && savedOffset < 5) {
                    rows = rows + sessionsAdapter.getItemCount() / 4 - 1;
                } else {
                    rows = rows + sessionsAdapter.getItemCount() / 4 - 2;
                }

                int baseHeight = 205;
                height = ((View) v.getParent().getParent()).getHeight();
                // Height is the item's grandparent view height, plus 205 dp, plus 52 dp for each
                // estimated row.
                height += dpToPx(baseHeight) + dpToPx(52) * rows;


                // If the card would overflow the list, its top is set so its bottom meets the list
                // bottom. The loop runs once, and the result is negative when the card is taller
                // than the list. Otherwise the saved top is kept, or 0 if it was above the list.
                if (offset + height > getRecyclerView().getHeight()) {
                    int o = offset;
                    while (o + height > getRecyclerView().getHeight()) {
                        o = getRecyclerView().getHeight() - height;
                    }
                    offset = o;
                } else if (savedTop >= 0) {
                    offset = savedTop;
                } else {
                    offset = 0;
                }

                ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(savedPosition, offset);
                // Boxed to match the removal in the collapse branch. Each expand appends one
                // entry.
                getExpandedPositions().add(new Integer(savedPosition));
            }
        }

        @Override
        public void onToggleCollapsed(Film data, View v) {
            // The flag lives on the Film model, so it survives rebinding. It must be flipped
            // before toggleCollapse, which reads it.
            data.setCollapsed(!data.isCollapsed());
            toggleCollapse(data, v);
        }

        /**
         * Keeps the current format and reloads sessions for the new day.
         */
        public void onDateSelected(String date) {
            selectedDate = date;
            sessionsAdapter.showSessionsForDateAndType(film.getFilm(), selectedDate, selectedFormat);
        }

        /**
         * Keeps the current day and reloads sessions for the chosen format.
         */
        public void onFormatSelected(String format) {
            selectedFormat = format;
            sessionsAdapter.showSessionsForDateAndType(film.getFilm(), selectedDate, selectedFormat);
        }
    }

}
