package layout

import com.brinovan.multiplex.network.models.schema.Area

/** The sizes a seat schema is laid out by, from the hall's areas. */
interface SeatLayoutCalculator {
    /** The width in pixels of the widest area, a seat per column. */
    fun layoutWidth(areas: List<Area>, seatWidth: Int): Float

    /** The areas beside the widest one. */
    fun areaCount(areas: List<Area>): Int

    /** The widest area's share of the hall's width, in percent. */
    fun maxAreaWidth(areas: List<Area>): Float
}

object SeatLayoutMetrics : SeatLayoutCalculator {

    override fun layoutWidth(areas: List<Area>, seatWidth: Int): Float =
        (areas.maxByOrNull { it.width }?.columnCount ?: 0) * seatWidth.toFloat()

    override fun areaCount(areas: List<Area>): Int = (areas.size - 1).coerceAtLeast(0)

    override fun maxAreaWidth(areas: List<Area>): Float = areas.maxOfOrNull { it.width } ?: 0f
}
