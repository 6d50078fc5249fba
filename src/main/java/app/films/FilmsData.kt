package app.films

import com.brinovan.multiplex.network.models.info.Attribute
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.Session

import t6.p_2

data class FilmsData(val film: Film, val table: p_2<String, String, Map<String, List<Session>>>, val attributes: Set<Attribute>)
