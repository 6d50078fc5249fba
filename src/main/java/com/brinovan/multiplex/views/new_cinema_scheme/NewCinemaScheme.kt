/*
 * Renders a cinema seating plan from a Schema into a bitmap shown in a ZoomableImageView, and
 * turns taps on that image into seat selection changes reported through SeatListener. setupSchema
 * must run first. It stores the schema, derives the scheme and area sizes the drawing math reads,
 * seeds selectedSeats from seats already at status 50, installs the click handler and renders.
 * Every renderSchema pass rebuilds seatInfos, the hit boxes of the drawn seats. onClick searches
 * that list, changes a seat's status through updateSeatSelection, may rerun applySocialDistance on
 * its row, and renders again. isKinodrom() switches between prescaled bitmaps raised along an arc
 * and painted rounded-rectangle shapes.
 */
package com.brinovan.multiplex.views.new_cinema_scheme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.Log
import android.util.SparseArray
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import imaging.BitmapConverter
import imaging.scaleNew
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.models.info.named.SocialDistance
import com.brinovan.multiplex.network.models.schema.Row
import com.brinovan.multiplex.network.models.schema.Schema
import com.brinovan.multiplex.network.models.schema.Seat
import com.brinovan.multiplex.views.ZoomableImageView
import layout.SeatLayoutCalculator
import layout.SeatLayoutMetrics
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class NewCinemaScheme(
    val context: Context,
    private val image: ZoomableImageView,
    private var listener: SeatListener?,
    private val selectable: Boolean,
    private val socialDistanceList: List<SocialDistance>
) {

    companion object {
        /**
         * Used through integer division in the seat insets, so SEAT_MARGIN_HORIZONTAL / 2 is 2 px.
         */
        private const val SEAT_MARGIN_HORIZONTAL = 4
        /**
         * Slack subtracted in computeColumnOffset before it tests whether the widest area's last
         * column overshoots the area width.
         */
        private const val MARGIN = 50
    }

    /**
     * Must be set by setupSchema before anything reads isKinodrom(). That includes the seatHeight,
     * seatWidth, seatScale and verticalOffset getters, which otherwise throw
     * UninitializedPropertyAccessException.
     */
    lateinit var schema: Schema

    /**
     * Keyed by category code 0 to 3, matching categoryCode in renderSchema. Each bitmap is built
     * on first access and scaled by 1.3, and a missing drawable or conversion result throws at
     * that point.
     */
    private val selectedCarImages by lazy {
        val result = SparseArray<Bitmap>()
        result.append(1, BitmapConverter.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_schema_car_good_selected)!!)?.scaleNew(1.3f)!!)
        result.append(2, BitmapConverter.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_schema_car_lux_selected)!!)?.scaleNew(1.3f)!!)
        result.append(3, BitmapConverter.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_schema_car_superlux_selected)!!)?.scaleNew(1.3f)!!)
        result.append(0, BitmapConverter.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_schema_car_first_row_selected)!!)?.scaleNew(1.3f)!!)
        result
    }

    /**
     * Same keys and scaling as selectedCarImages. renderSchema draws these in the bitmap mode for
     * seats whose status matches no other branch.
     */
    private val reservedCarImages by lazy {
        val result = SparseArray<Bitmap>()
        result.append(1, BitmapConverter.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_schema_car_good_no_active)!!)?.scaleNew(1.3f)!!)
        result.append(2, BitmapConverter.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_schema_car_lux_no_active)!!)?.scaleNew(1.3f)!!)
        result.append(3, BitmapConverter.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_schema_car_superlux_no_active)!!)?.scaleNew(1.3f)!!)
        result.append(0, BitmapConverter.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_schema_car_first_row_no_active)!!)?.scaleNew(1.3f)!!)
        result
    }

    /**
     * Drawn unscaled into the inset box computed by drawSeatImage, for seats with status 3.
     */
    private val wheelChairImage by lazy { BitmapConverter.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_wheel_chair)!!)!! }

    /**
     * Same keys and scaling as selectedCarImages, drawn in the bitmap mode for seats with status
     * 0.
     */
    private val availableCarImages by lazy {
        val result = SparseArray<Bitmap>()
        result.append(1, BitmapConverter.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_schema_car_good_active)!!)?.scaleNew(1.3f)!!)
        result.append(2, BitmapConverter.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_schema_car_lux_active)!!)?.scaleNew(1.3f)!!)
        result.append(3, BitmapConverter.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_schema_car_superlux_active)!!)?.scaleNew(1.3f)!!)
        result.append(0, BitmapConverter.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_schema_car_first_row_active)!!)?.scaleNew(1.3f)!!)
        result
    }

    /**
     * When false, applySocialDistance returns at once, so no seat is ever given status 202.
     */
    private var socialDistanceEnabled: Boolean = false

    private val bitmapPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 1f
            color = context.resources.getColor(R.color.three_gray)
        }
    }

    /**
     * Paints the seat number drawn on selected seat bitmaps by drawSeatLabel.
     */
    private val rowNumberPaint: TextPaint = TextPaint().apply {
        isAntiAlias = true
        textSize = context.resources.getDimensionPixelOffset(R.dimen.schema_car_number_text_size).toFloat()
        color = Color.WHITE
    }
    /**
     * Read again on every access, so its value follows the current schema's mode. It is the
     * vertical step between rows in renderSchema and the box height in seatRect.
     */
    private val seatHeight: Int
        get() {
            return if (isKinodrom()) {
                context.resources.getDimensionPixelOffset(R.dimen.schema_seat_height)
            } else 40
        }

    /**
     * Horizontal size used by seatRect and drawSeatShape, by computeColumnOffset and by the
     * areaWidth passed to layoutMetrics in setupSchema.
     */
    private val seatWidth: Int
        get() {
            return if (isKinodrom()) {
                context.resources.getDimensionPixelOffset(R.dimen.schema_seat_width)
            } else 40
        }

    /**
     * Extra hit-test margin on every side of a seat box in the bitmap mode of onClick.
     */
    private val clickPadding: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.schema_car_clickable_padding)

    /**
     * Multiplies each seat's y in renderSchema and computeMaxHeight, stretching rows apart by 1.4
     * in the shape mode.
     */
    private val seatScale: Float
        get() {
            return if (isKinodrom()) 1.0f else 1.4f
        }

    /**
     * Added to every seat's drawing y, hit-box y and label y after shifting up by half a seat
     * height.
     */
    private val verticalOffset: Float
        get() {
            return if (isKinodrom()) 3f else 30f
        }

    private val layoutMetrics: SeatLayoutCalculator = SeatLayoutMetrics

    private val backgroundPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = context.resources.getColor(R.color.schemeBackground)
        }
    }

    private val textBounds = Rect()
    /**
     * Hit boxes rebuilt by every renderSchema pass. Bitmap mode fills it only inside
     * drawSeatBitmap, so seats drawn through other branches in that mode cannot be clicked or
     * found by deselectSeat.
     */
    private var seatInfos = arrayListOf<SeatInfo>()

    // Extra width added to the scheme bitmap and the screen arc
    private var schemeMargin = 50

    private var labelPaint: Paint? = null

    private val screenLabel: String = context.getString(R.string.screen)

    private var rows = arrayListOf<Row>()

    /**
     * schemeHeight and schemeWidth are the full plan size. Area top, left, width and height are
     * percentages of these. areaHeight and areaWidth come from the widest area and the layout
     * metrics.
     */
    private var schemeHeight: Float = 0f
    private var schemeWidth: Float = 0f
    private var areaHeight: Float = 0f
    private var areaWidth: Float = 0f
    /**
     * Set by computeColumnOffset at the start of each render, before any seat is drawn, then read
     * by the draw helpers for non-sofa seats and bitmaps.
     */
    private var columnOffset: Float = 0f
    private val labelOffset = 30f

    /**
     * Cleared per render, so each distinct physical row name gets one label even when several
     * areas share it.
     */
    private var drawnRowLabels: ArrayList<String> = arrayListOf()

    /**
     * Values go through ContextCompat.getColor in drawRoundedSeat, so they must be color resource
     * ids. setupSchema adds to this map and never clears it.
     */
    private var categoryColors: MutableMap<Int, Int> = mutableMapOf()
    private var selectedSeats = arrayListOf<Seat>()

    private fun isKinodrom(): Boolean = schema.isKinodromSchema

    /**
     * Finds the bitmap height as the lowest seat row over all areas. For each area it takes the
     * row whose parsed name has the highest number and uses its first seat's rowIndex. Example:
     * areaY 0, rowCount 10, rowIndex 0, seatHeight 40 and scale 1.4 give 560 + 100 = 660. Areas
     * without such a seat are skipped, so the result is 0 when none qualify.
     */
    private fun computeMaxHeight(): Float {
        var maxHeight = 0f
        schema.seatLayoutData?.areas?.forEach { area ->
            val areaY = schemeHeight * (100 - area.top - area.height).toFloat() / 100f
            // Row names are compared after removing spaces and parsing as Int. A name that does
            // not parse throws NumberFormatException.
            val areaRowsCount = area.rows?.maxByOrNull { row -> row.physicalName?.replace(" ", "", true)?.toInt() ?: 0 }
            val row = areaRowsCount?.seats?.firstOrNull()
            val firstRow = row?.position
            if (row != null && firstRow != null) {
                val seatY = (area.rowCount - firstRow.rowIndex).toFloat() * seatHeight + areaY
                val curY = seatY * seatScale
                maxHeight = max(maxHeight, curY + 100f)
            }
        }
        return maxHeight
    }

    private fun createFillPaint(color: Int) = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
        strokeMiter = 0f
        textSize = 25f
    }

    /**
     * Seat body box inset 2 px left, 7 px top, 7 px right and 4 px bottom. Example: x 0 and
     * seatWidth 40 give left 2 and right 33.
     */
    private fun seatRect(x: Float, y: Float) = RectF().also { rect ->
        rect.set(
            x + SEAT_MARGIN_HORIZONTAL / 2,
            y + 7,
            x + seatWidth - 5 - SEAT_MARGIN_HORIZONTAL / 2,
            y + seatHeight - 4
        )
    }

    /**
     * Horizontal shift that centers the plan in a bitmap of the given width, plus labelOffset.
     * Example: bitmap width = areaWidth + 50 gives 25 centering. With areaWidth 800, area left 0,
     * last column 20 and seatWidth 40, 800 - 800 - 50 = -50 is below -15, so the offset is 25 + 50
     * + 30 = 105. Otherwise it would be 55.
     */
    private fun computeColumnOffset(width: Float): Float {
        val maxColumnAreaWidth = schema.seatLayoutData?.areas?.maxByOrNull { it.width }!!
        val areaX = schemeWidth * (maxColumnAreaWidth.left - schema.seatLayoutData?.boundaryLeft!!).toFloat() / 100
        val seatRowMaxColumn = maxColumnAreaWidth.rows?.flatMap { it.seats!! }?.maxByOrNull { it.position!!.columnIndex }!!
        // Reduces algebraically to areaWidth.
        val areaMarginFront = schemeWidth - (schemeWidth - areaWidth)
        return if ((areaMarginFront) - (areaX + seatRowMaxColumn.position!!.columnIndex * seatWidth) - MARGIN < -15) {
            val marginEnd = (width - areaWidth) / 2 + abs((areaMarginFront) - (areaX + seatRowMaxColumn.position!!.columnIndex * seatWidth) - MARGIN)
            marginEnd + labelOffset
        } else {
            val marginEnd = (width - areaWidth) / 2

            marginEnd + labelOffset
        }
    }

    /**
     * Writes status 50 to the seat with this id in any row whose parsed name equals rowNumber.
     * setupSchema passes physicalRowIndex + 1 as that row number.
     */
    private fun selectSeat(seatId: Int, rowNumber: Int) {
        schema.seatLayoutData?.areas!!.flatMap { area ->
            area.rows?.filter { it.physicalName?.replace(" ", "")?.toInt() == rowNumber }!!.flatMap { it.seats!! }
        }.firstOrNull { it.id.toInt() == seatId }!!.status = 50
    }

    /**
     * Any status other than 50 removes the seat from selectedSeats, matching on id,
     * physicalRowIndex and areaNumber. Status 50 appends it. The listener is called before
     * seat.status is written, so it still sees the previous status.
     */
    private fun updateSeatSelection(status: Int, seatInfo: SeatInfo) {
        val seat = findSeat(seatInfo)
        if (status != 50) {
            selectedSeats.removeAt(selectedSeats.indexOfFirst { it.id == seat.id && it.physicalRowIndex == seat.physicalRowIndex && it.areaNumber == seat.areaNumber })
            listener?.onSeatDeselected(seat)
        } else {
            selectedSeats.add(seat)
            listener?.onSeatSelected(seat)
        }
        seat.status = status
    }

    /**
     * SeatInfo.columnIndex holds seat.id as an Int, so the lookup matches the seat id within the
     * rows named by SeatInfo.row. It throws NullPointerException when nothing matches.
     */
    private fun findSeat(seatInfo: SeatInfo): Seat {
        return schema.seatLayoutData?.areas!!.flatMap { area ->
            area.rows?.filter { it.physicalName?.replace(" ", "")?.toInt() == seatInfo.row }!!.flatMap { it.seats!! }
        }.firstOrNull { it.id.toInt() == seatInfo.columnIndex }!!
    }

    /**
     * Re-derives status 202 for one row after a selection change. It picks the row whose parsed
     * name equals physicalRowIndex + 1, the same numbering selectSeat and deselectSeat use, and
     * whose last seat has the seat's areaNumber. It returns quietly when no such row exists.
     */
    private fun applySocialDistance(seat: Seat) {
        if (!socialDistanceEnabled) return

        val rowAfter = schema.seatLayoutData?.areas!!.flatMap { area ->
            area.rows?.filter { it.physicalName?.replace(" ", "")?.toInt() == seat.physicalRowIndex + 1 }!!
        }.firstOrNull { it.seats?.lastOrNull()?.areaNumber == seat.areaNumber } ?: return
        val curRowSeats = rowAfter.seats!!
        // Takes the first enabled SocialDistance entry covering this row number, where endRow -1
        // means up to row 100. With no match, range is 100, so rows of 100 seats or fewer are only
        // cleared below and never blocked.
        val rowRange = socialDistanceList.firstOrNull { sd ->
            sd.enabled && rowAfter.physicalName.replace(" ", "").toInt() >= sd.startRow &&
                    rowAfter.physicalName.replace(" ", "").toInt() <= if (sd.endRow != -1) sd.endRow else 100
        }
        val range = rowRange?.range ?: 100

        // Clears earlier 202 marks first, so seats blocked by a selection that has since been
        // removed become free again.
        curRowSeats.forEach { seat ->
            if (seat.status == 202) {
                seat.status = 0
            }
        }

        // A seat left alone among selected ones within the range is blocked for social distance
        curRowSeats.forEachIndexed { index, _ ->
            if (curRowSeats.size - index > range) {
                // Slides a window of range + 1 seats from index to index + range. The size check
                // keeps index + range inside the list. When exactly range seats are at 50, the one
                // other seat, the last non-50 index found, gets 202 unless its status is 2 or 5.
                // Example: range 2 and statuses 50, 50, 0, 0 give seat 2 status 202.
                var selectedCount = 0
                var freeSeatIndex = 0
                for (i in index..index + range) {
                    if (curRowSeats[i].status == 50) {
                        selectedCount++
                    } else {
                        freeSeatIndex = i
                    }
                }
                if (selectedCount == range) {
                    val freeSeat = curRowSeats[freeSeatIndex]
                    if (freeSeat.status != 2 && freeSeat.status != 5) {
                        freeSeat.status = 202
                    }
                }
            }
        }
    }

    /**
     * Hit-tests a tap against seatInfos from the last render, so it acts on each seat's status as
     * of that render. Every change is followed by a fresh render pushed to the image.
     */
    private fun onClick(coordinate: Point) {
        val x = coordinate.x.toFloat()
        val y = coordinate.y.toFloat()

        if (isKinodrom()) {
            // Bitmap mode accepts taps inside the seat box grown by clickPadding. It only toggles
            // status 0 and status 50, and allows at most 9 selected seats.
            seatInfos.firstOrNull { it.x - clickPadding <= x && x <= it.x + it.width + clickPadding && y >= it.y - clickPadding && y <= it.y + it.height + clickPadding }
                ?.let { seatInfo ->
                    if (seatInfo.status == 50) {
                        updateSeatSelection(0, seatInfo)
                        image.setImageBitmap(renderSchema())
                    } else if (seatInfo.status == 0) {
                        if (selectedSeats.size < 9) {
                            updateSeatSelection(50, seatInfo)
                            image.setImageBitmap(renderSchema())
                        } else listener?.onSeatLimitExceeded()
                    }
                }
        } else {
            // Shape mode tests the stored box corner against the tap moved 50 px back. Example:
            // tap x 200 and width 40 accept a seat whose x lies from 150 to 195. The y test works
            // the same way but uses seatHeight.
            seatInfos.firstOrNull { x - 50f <= it.x && it.x <= x + it.width + 5 - 50f && y - +50f <= it.y && it.y <= y + seatHeight + 5 - 50f }
                ?.let { seatInfo ->
                    when (seatInfo.status) {
                        // Statuses 2 and 202 only notify the listener. Other statuses not handled
                        // here are ignored.
                        2, 202 -> {
                            listener?.onReservedSeatClicked()
                        }
                        0 -> {
                            if (selectedSeats.size < 9) {
                                updateSeatSelection(50, seatInfo)
                                // Runs after the status change so the social distance pass sees
                                // the new selection in the row.
                                applySocialDistance(findSeat(seatInfo))
                                image.setImageBitmap(renderSchema())
                            } else listener?.onSeatLimitExceeded()

                        }
                        50 -> {
                            updateSeatSelection(0, seatInfo)
                            applySocialDistance(findSeat(seatInfo))
                            image.setImageBitmap(renderSchema())
                        }
                    }
                }
        }
    }

    /**
     * Must be called before renderSchema, onClick or deselectSeat. It throws if the layout data,
     * the areas or a row's seats are null.
     */
    fun setupSchema(schema: Schema, colors: Map<Int, Int>, socialDistanceEnabled: Boolean) {
        this.socialDistanceEnabled = socialDistanceEnabled
        this.schema = schema
        this.categoryColors.putAll(colors)
        val areas = schema.seatLayoutData!!.areas!!
        val maxColumnArea = areas.maxByOrNull { it.width }!!

        // Example: rowCount 10 and seatHeight 40 give areaHeight 400. A widest-area height of 80
        // percent then makes schemeHeight 500, so the area fills 80 percent of the plan.
        areaHeight = maxColumnArea.rowCount * seatHeight.toFloat()
        areaWidth = layoutMetrics.layoutWidth(areas, seatWidth)
        // Subtracted from schemeWidth, 250 px per area as counted by layoutMetrics.
        val transformModeOffset = layoutMetrics.areaCount(areas) * 250f

        schemeHeight = (areaHeight * 100 / maxColumnArea.height).toFloat()
        schemeWidth = (areaWidth * 100 / max(layoutMetrics.maxAreaWidth(areas), maxColumnArea.width)).toFloat() - transformModeOffset
        rows.addAll(areas.flatMap { it.rows.orEmpty() })
        seatInfos.clear()
        // Replaced instead of cleared, then seeded from every seat whose status is already 50, so
        // a repeated setup starts from the schema's own selection.
        selectedSeats = arrayListOf()
        selectedSeats.addAll(
            areas
                .flatMap { area -> area.rows!!.flatMap { row -> row.seats!!.filter { it.status == 50 } } }
        )
        labelPaint = createFillPaint(Color.BLACK)
        image.setClickListener { coordinate ->
            coordinate?.let { onClick(it) }
        }
        // The second argument is true only when the widest area has more than 20 columns.
        image.setZoomEnabled(false, maxColumnArea.columnCount > 20)
        // Reapplies status 50 and the social distance blocking for each preselected seat before
        // the first render, so seeded selections already block their neighbours.
        selectedSeats.forEach {
            selectSeat(it.id.toInt(), it.physicalRowIndex + 1)
            applySocialDistance(it)
        }
        image.setImageBitmap(renderSchema())
    }

    /**
     * Needs a SeatInfo from the last render whose id and row match the seat, and throws
     * NullPointerException when none exists, for example before the first render.
     */
    fun deselectSeat(seat: Seat) {
        val seatInfo = seatInfos.firstOrNull { it.columnIndex == seat.id.toInt() && it.row == seat.physicalRowIndex + 1 }!!
        updateSeatSelection(0, seatInfo)
        applySocialDistance(findSeat(seatInfo))
        selectedSeats.remove(seat)
        image.setImageBitmap(renderSchema())
    }

    /**
     * Draws the whole plan onto a new bitmap and refills seatInfos and drawnRowLabels as a side
     * effect. The width reduces to areaWidth + schemeMargin, and the height reduces to
     * computeMaxHeight().
     */
    fun renderSchema(): Bitmap {
        seatInfos.clear()
        drawnRowLabels.clear()
        val totalWidth = schemeWidth - (schemeWidth - areaWidth) + schemeMargin
        val totalHeight = schemeHeight - (schemeHeight - computeMaxHeight())
        val bitmap = Bitmap.createBitmap(totalWidth.toInt(), totalHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        canvas.drawRect(0f, 0f, totalWidth, totalHeight, backgroundPaint)

        columnOffset = computeColumnOffset(totalWidth)

        // Area left and top are percentages of the plan. y counts up from the area's bottom edge,
        // 100 - top - height.
        schema.seatLayoutData?.areas?.forEach { area ->
            var curX = schemeWidth * (area.left - schema.seatLayoutData?.boundaryLeft!!).toFloat() / 100f
            val curY = schemeHeight * (100 - area.top - area.height).toFloat() / 100f
            // In bitmap mode an area described exactly as GOOD 1 uses key 0 of the bitmap arrays,
            // and every other area uses its category code.
            val categoryCode = if (area.description == "GOOD 1" && isKinodrom()) 0 else area.areaCategoryCode.toInt()
            // Width of one column in px. Example: schemeWidth 1000, area width 80 and 20 columns
            // give 40.
            val colStep = (schemeWidth * area.width).toFloat() / area.columnCount / 100f

            area.rows?.forEach { row ->
                try {
                    val seats = row.seats ?: return@forEach
                    val sortedSeats = seats.sortedBy { it.position?.columnIndex }
                    val degStep = context.resources.getDimensionPixelOffset(R.dimen.schema_seat_degree_step)

                    val seatDegreeMap = mutableMapOf<String, Int>()
                    val seatAdditionalOffset = (if (sortedSeats.size % 2 == 0) 1 else 0)
                    // Lifts seats away from the row center by degStep per place, creating the arc
                    // in bitmap mode. Example: 5 seats get -2, -1, 0, 1 and 2 steps. 4 seats get
                    // -1, 0, 0 and 1 steps, since an even count keeps two middle seats flat.
                    // drawSeatBitmap lifts by the absolute value.
                    sortedSeats.indices.forEach { i ->
                        val seatId = sortedSeats[i].id
                        val leftChunkPart = sortedSeats.size / 2 - seatAdditionalOffset
                        val rightChunkPart = sortedSeats.size / 2

                        seatDegreeMap[seatId] = if (i >= min(leftChunkPart, rightChunkPart)) {
                            if (i <= sortedSeats.size / 2 && leftChunkPart <= i) {
                                0
                            } else {
                                (i - max(sortedSeats.size / 2 - seatAdditionalOffset, sortedSeats.size / 2)) * degStep
                            }
                        } else {
                            (min(sortedSeats.size / 2 - seatAdditionalOffset, sortedSeats.size / 2) - i) * degStep * -1
                        }
                    }

                    var isLabelsRendered = false

                    // The first seat of a seat group is never drawn. A sofa seat that is its
                    // group's last member takes two column widths.
                    seats.distinctBy{ it.id }.forEach { seat ->
                        if (seat.indetifier == seat.seatsInGroup?.first()?.indetifier) {
                            return@forEach
                        }

                        val colWidth = if (seat.isSofa) {
                            if (seat.indetifier == seat.seatsInGroup?.lastOrNull()?.indetifier) colStep * 2 else colStep
                        } else {
                            colStep
                        }

                        val st = schemeWidth - (schemeWidth - areaWidth) - 50f
                        // Columns are mirrored from the right edge, 50 px in from areaWidth.
                        // Example: areaWidth 800, curX 0, column 3 and colStep 40 give x = 750 -
                        // 120 = 630.
                        val x = st - (seat.position!!.columnIndex * colStep + curX)
                        // Example: curY 0, rowCount 10, rowIndex 2, seatHeight 40 and scale 1.4
                        // give y = 320 × 1.4 = 448.
                        val y = (curY + (area.rowCount - seat.position!!.rowIndex).toFloat() * seatHeight) * seatScale
                        val seatDegree = seatDegreeMap[seat.id]!!

                        when (seat.status) {
                            2, 202 -> {
                                drawSocialDistanceSeat(
                                    canvas,
                                    x,
                                    y,
                                    R.color.seat_social_distance,
                                    R.color.seat_social_distance,
                                    colWidth,
                                    seat.isSofa
                                )
                            }
                            0 -> {
                                if (isKinodrom()) {
                                    drawSeatBitmap(seatDegree, canvas, x + columnOffset, y - seatHeight / 2 + verticalOffset, availableCarImages[categoryCode], seat, row)
                                } else {
                                    val color = categoryColors[categoryCode]
                                    drawCarSeat(canvas, x, y, color!!, color, colWidth, seat.isSofa)
                                }
                            }
                            50 -> {
                                if (!isKinodrom()) {
                                    drawCarSeat(canvas, x, y, categoryColors[categoryCode]!!, R.color.seat_your_choice, colWidth, seat.isSofa)
                                } else {
                                    drawSeatBitmap(seatDegree, canvas, x + columnOffset, y - seatHeight / 2 + verticalOffset, selectedCarImages[categoryCode], seat, row)
                                }
                                if (isKinodrom()) {
                                    // Relies on drawSeatBitmap having just appended this seat's
                                    // hit box as the last entry.
                                    drawSeatLabel(canvas, seatInfos.last())
                                } else {
                                    if (seat.isSofa) {
                                        drawSeatText(canvas, labelPaint!!, seat.id, x + colWidth / 2 + 12f, y + verticalOffset + seatScale)
                                    } else {
                                        drawSeatText(canvas, labelPaint!!, seat.id, x + columnOffset, y + verticalOffset + seatScale)
                                    }
                                }
                            }
                            3 -> {
                                drawSeatImage(canvas, x, y)
                            }
                            else -> {
                                if (isKinodrom()) {
                                    drawSeatBitmap(seatDegree, canvas, x + columnOffset, y - seatHeight / 2 + verticalOffset, reservedCarImages[categoryCode], seat, row)
                                } else {
                                    drawBorderedSeat(canvas, x, y, R.color.seat_reserved_border, R.color.seat_reserved, colWidth, seat.isSofa)
                                }
                            }
                        }

                        // Bitmap mode already added its hit box inside drawSeatBitmap, so only
                        // shape mode adds one here. Sofa boxes start 20 px right of x and are 20
                        // px narrower.
                        if (!isKinodrom()) {
                            if (seat.isSofa) {
                                seatInfos.add(
                                    SeatInfo(
                                        row = row.physicalName.replace(" ", "").toInt(),
                                        columnIndex = seat.id.toInt(),
                                        status = seat.status,
                                        width = colWidth - 20,
                                        height = seatHeight.toFloat(),
                                        x = x + 20f,
                                        y = y - seatHeight / 2 + verticalOffset
                                    )
                                )
                            } else {
                                seatInfos.add(
                                    SeatInfo(
                                        row = row.physicalName.replace(" ", "").toInt(),
                                        columnIndex = seat.id.toInt(),
                                        status = seat.status,
                                        width = colStep,
                                        height = seatHeight.toFloat(),
                                        x = x + columnOffset,
                                        y = y - seatHeight / 2 + verticalOffset
                                    )
                                )
                            }
                        }

                        Log.d(
                            "NewCinemaScheme",
                            "ri -> ${row.physicalName}, c -> ${seat.position?.columnIndex}, x: $x, y: $y, curX: $curX, curY: $curY"
                        )

                        // isLabelsRendered limits the label to the row's first drawn seat.
                        // drawnRowLabels stops the same row name being labeled again in another
                        // area.
                        if (!isLabelsRendered && !drawnRowLabels.contains(row.physicalName)) {
                            drawCenteredText(canvas, labelPaint!!, row.physicalName, labelOffset / 2, y + verticalOffset + seatScale, Color.BLACK)
                            drawnRowLabels.add(row.physicalName)
                            isLabelsRendered = true
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        // Drawn last, so the screen arc and its label lie on top of any seats in the top rows.
        drawScreen(canvas)

        return bitmap
    }

    /**
     * Sofa seats are drawn as two rounded boxes starting 20 px right of x. Other seats are drawn
     * as one box moved by columnOffset. Both are raised by half a seat height and lowered by
     * verticalOffset.
     */
    private fun drawCarSeat(
        canvas: Canvas,
        x: Float,
        y: Float,
        bgColor: Int,
        fgColor: Int,
        colWidth: Float,
        isSofa: Boolean
    ) = if (isSofa) {
        drawDoubleRoundedSeat(
            canvas,
            x + 20f,
            y - seatHeight / 2 + verticalOffset,
            colWidth,
            bgColor,
            fgColor
        )
    } else {
        drawRoundedSeat(
            canvas,
            x + columnOffset,
            y - seatHeight / 2 + verticalOffset,
            bgColor,
            fgColor
        )
    }

    /**
     * Drops the fractional part of x and y, then lifts the bitmap by the absolute arc degree. It
     * records the same box as a hit box, so taps match the drawn position.
     */
    private fun drawSeatBitmap(degree: Int, canvas: Canvas, x: Float, y: Float, bitmap: Bitmap, seat: Seat, row: Row) {
        canvas.drawBitmap(bitmap, x.toInt().toFloat(), y.toInt().toFloat() - abs(degree), bitmapPaint)
        seatInfos.add(
            SeatInfo(
                row = row.physicalName.replace(" ", "").toInt(),
                columnIndex = seat.id.toInt(),
                status = seat.status,
                width = bitmap.width.toFloat(),
                height = bitmap.height.toFloat(),
                x = x.toInt().toFloat(),
                y = y.toInt().toFloat() - abs(degree)
            )
        )
    }

    /**
     * Draws the seat id, held in columnIndex, in white at two thirds of the bitmap height.
     */
    private fun drawSeatLabel(canvas: Canvas, seatInfo: SeatInfo) {
        val textWidth = rowNumberPaint.measureText(seatInfo.row.toString())
        canvas.drawText(
            seatInfo.columnIndex.toString(),
            seatInfo.x + seatInfo.width / 2 - textWidth / 2,
            seatInfo.y + (seatInfo.height / 1.5).toInt(),
            rowNumberPaint
        )
    }

    /**
     * Used for seats whose status matches no other branch in shape mode. Sofas get two crossed
     * shapes, and single seats get one crossed shape moved by columnOffset.
     */
    private fun drawBorderedSeat(
        canvas: Canvas,
        x: Float,
        y: Float,
        bgColor: Int,
        fgColor: Int,
        colWidth: Float,
        isSofa: Boolean
    ) = if (isSofa) {
        drawSofaSeat(
            canvas,
            x + 20f,
            y - seatHeight / 2 + verticalOffset,
            colWidth,
            bgColor,
            fgColor
        )
    } else {
        drawSeatShape(
            canvas,
            x + columnOffset,
            y - seatHeight / 2 + verticalOffset,
            bgColor,
            fgColor
        )
    }

    /**
     * bgColor and fgColor are color resource ids. It draws an outer box in bgColor, an inner box
     * inset 2 px more in fgColor, then two bgColor diagonals. Example: seat height 40 runs them
     * from y + 10 to y + 30, 8 px in from each side.
     */
    private fun drawSeatShape(
        canvas: Canvas,
        x: Float,
        y: Float,
        bgColor: Int,
        fgColor: Int
    ) {
        val totalRight = x + seatWidth - 5
        val totalBottom = y + seatHeight
        val carPainter = Paint()
        carPainter.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = context.resources.getColor(bgColor)
        }
        var curRect = RectF()
        curRect.set(x + SEAT_MARGIN_HORIZONTAL / 2, y + 7, totalRight - SEAT_MARGIN_HORIZONTAL / 2, totalBottom - 4)
        canvas.drawRoundRect(curRect, 5f, 5f, carPainter)
        curRect = RectF()
        carPainter.color = ContextCompat.getColor(context, fgColor)
        curRect.set(x + SEAT_MARGIN_HORIZONTAL, y + 9, totalRight - SEAT_MARGIN_HORIZONTAL, totalBottom - 6)
        canvas.drawRoundRect(curRect, 5f, 5f, carPainter)
        carPainter.color = ContextCompat.getColor(context, bgColor)
        carPainter.strokeWidth = 2f
        // near X
        canvas.drawLine(x + 8, y + (totalBottom - y) / 2 / 2, totalRight - 8, y + (totalBottom - y) / 2 + (totalBottom - y) / 2 / 2, carPainter)
        // far X
        canvas.drawLine(totalRight - 8, y + (totalBottom - y) / 2 / 2, x + 8, y + (totalBottom - y) / 2 + (totalBottom - y) / 2 / 2, carPainter)
    }

    /**
     * The second shape starts colWidth / 2 - 6 right of x. Example: colWidth 80 puts it at x + 34.
     */
    private fun drawSofaSeat(canvas: Canvas, x: Float, y: Float, colWidth: Float, bgColor: Int, fgColor: Int) {
        drawSeatShape(canvas, x, y, bgColor, fgColor)
        drawSeatShape(canvas, x + (colWidth) / 2 - 6, y, bgColor, fgColor)
    }

    /**
     * Draws a curve the full bitmap width, with its ends at y 50. atan2(0, positive) is 0, so the
     * angle becomes -π/2 and the control point comes to (width / 2, -50), bowing the curve upward.
     * The screen label sits centered above the curve on a filled box.
     */
    private fun drawScreen(canvas: Canvas) {
        val availableWidth = schemeWidth - (schemeWidth - areaWidth) + schemeMargin

        val mPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = Color.GRAY
        }

        val path = Path().apply {

            val tempScreenWidth = availableWidth
            val screenGap = 0
            var angle = atan2(0.0, (tempScreenWidth / 2).toDouble())
            angle = Math.toRadians(
                angle * 180 / Math.PI - 90
            )
            val height2 = 50.0
            val cos = (tempScreenWidth / 2 + height2 * cos(angle)).toFloat()
            val sin = (screenGap + height2 * sin(angle)).toFloat()

            moveTo(0f, 50f)

            cubicTo(0f, 50f, cos, sin, tempScreenWidth, 50f)
        }

        canvas.drawPath(path, mPaint)

        canvas.save()

        val topOffset = 20f
        val leftOffset = availableWidth / 2

        val fm = Paint.FontMetrics()

        val RECT_PADDING = 5f

        mPaint.color = context.resources.getColor(R.color.windowBackground)
        mPaint.textSize = 25f
        mPaint.style = Paint.Style.FILL

        mPaint.getFontMetrics(fm)

        // The box spans the label's measured width around the center. Its height runs from the
        // font metrics top to bottom, padded by 5 px. textBounds still holds the last text
        // measurement here, and the label is measured into it only afterwards.
        var left: Float = leftOffset - textBounds.exactCenterX() - mPaint.measureText(screenLabel) / 2
        var top: Float = topOffset - textBounds.exactCenterY() + fm.top - RECT_PADDING
        var right: Float = textBounds.exactCenterX() + leftOffset + mPaint.measureText(screenLabel) / 2
        var bottom = topOffset - textBounds.exactCenterY() + fm.bottom + RECT_PADDING

        canvas.drawRect(left, top, right, bottom, mPaint)

        mPaint.getTextBounds(screenLabel, 0, screenLabel.length, textBounds)

        mPaint.color = Color.BLACK

        left = leftOffset - textBounds.exactCenterX()
        top = topOffset - textBounds.exactCenterY() + RECT_PADDING

        canvas.drawText(
            screenLabel,
            left,
            top,
            mPaint
        )
        canvas.restore()
    }

    /**
     * Fills only the seatRect box with fgColor, and bgColor plays no part. Both the single seat
     * and the two-seat sofa paths go through here.
     */
    private fun drawRoundedSeat(canvas: Canvas, x: Float, y: Float, bgColor: Int, fgColor: Int) {
        val carPainter = Paint()
        carPainter.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, fgColor)
        }
        val curShape = seatRect(x, y)
        canvas.drawRoundRect(curShape, 5f, 5f, carPainter)
    }

    private fun fillRoundedRect(canvas: Canvas, bounds: RectF, color: Int) {
        val carPainter = Paint()
        carPainter.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            this.color = ContextCompat.getColor(context, color)
        }
        canvas.drawRoundRect(bounds, 5f, 5f, carPainter)
    }

    /**
     * Draws outer and inner boxes like drawSeatShape, then a white dot and a vertical white bar at
     * the seat's center. Used for non-sofa seats with status 2 or 202.
     */
    private fun drawSeatWithBackrest(canvas: Canvas, x: Float, y: Float, bgColor: Int, fgColor: Int) {
        val totalRight = x + seatWidth - 5
        val totalBottom = y + seatHeight
        val carPainter = Paint()
        carPainter.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, bgColor)
        }
        var curRect = RectF()
        curRect.set(x + SEAT_MARGIN_HORIZONTAL / 2, y + 7, totalRight - SEAT_MARGIN_HORIZONTAL / 2, totalBottom - 4)
        canvas.drawRoundRect(curRect, 5f, 5f, carPainter)
        curRect = RectF()
        carPainter.color = ContextCompat.getColor(context, fgColor)
        curRect.set(x + SEAT_MARGIN_HORIZONTAL, y + 9, totalRight - SEAT_MARGIN_HORIZONTAL, totalBottom - 6)
        canvas.drawRoundRect(curRect, 5f, 5f, carPainter)
        carPainter.color = ContextCompat.getColor(context, R.color.white)
        canvas.drawCircle((totalRight + x) / 2, (totalBottom + y) / 2 + 10, 2f, carPainter)
        curRect.set((totalRight + x) / 2 - 2, y + 11, (totalRight + x) / 2 + 2, totalBottom - 15)
        canvas.drawRect(curRect, carPainter)
    }

    //Деление на два, чтоб текст шел по центру
    private fun drawSeatText(canvas: Canvas, carPainter: Paint, seatText: String, x: Float, y: Float) {
        // Mutates the shared labelPaint, setting size 20 and white. drawCenteredText resets the
        // color each call, so row labels keep their own color.
        carPainter.textSize = 20f
        carPainter.isAntiAlias = true
        carPainter.isSubpixelText = true
        carPainter.getTextBounds(seatText, 0, seatText.length, textBounds)
        carPainter.color = Color.WHITE

        canvas.drawText(
            seatText,
            x - textBounds.exactCenterX() + seatWidth / 2 - 2.5f,
            y - textBounds.exactCenterY(),
            carPainter
        )
    }

    /**
     * Sofas get two rounded boxes starting 20 px right of x. Single seats get the backrest shape
     * moved by columnOffset.
     */
    private fun drawSocialDistanceSeat(
        canvas: Canvas,
        x: Float,
        y: Float,
        bgColor: Int,
        fgColor: Int,
        colWidth: Float,
        isSofa: Boolean
    ) = if (isSofa) {
        drawDoubleSeatOutline(
            canvas,
            x + 20f,
            y - seatHeight / 2 + verticalOffset,
            colWidth,
            bgColor,
            fgColor
        )
    } else {
        drawSeatWithBackrest(
            canvas,
            x + columnOffset,
            y - seatHeight / 2 + verticalOffset,
            bgColor,
            fgColor
        )
    }

    private fun drawDoubleRoundedSeat(canvas: Canvas, x: Float, y: Float, colWidth: Float, bgColor: Int, fgColor: Int) {
        drawRoundedSeat(canvas, x, y, bgColor, fgColor)
        drawRoundedSeat(canvas, x + (colWidth) / 2 - 6, y, bgColor, fgColor)
    }

    /**
     * Draws the same two rounded boxes as drawDoubleRoundedSeat.
     */
    private fun drawDoubleSeatOutline(canvas: Canvas, x: Float, y: Float, colWidth: Float, bgColor: Int, fgColor: Int) {
        drawRoundedSeat(canvas, x, y, bgColor, fgColor)
        drawRoundedSeat(canvas, x + (colWidth) / 2 - 6, y, bgColor, fgColor)
    }

    /**
     * Centers the text on x and y using its measured bounds. The size is always set to 20.
     */
    private fun drawCenteredText(
        canvas: Canvas,
        carPainter: Paint,
        seatText: String,
        x: Float,
        y: Float,
        color: Int,
        textSize: Float = 20f
    ) {
        carPainter.textSize = 20f
        carPainter.isAntiAlias = true
        carPainter.isSubpixelText = true
        carPainter.getTextBounds(seatText, 0, seatText.length, textBounds)
        carPainter.color = color
        canvas.drawText(
            seatText,
            x - textBounds.exactCenterX(),
            y - textBounds.exactCenterY(),
            carPainter
        )
    }

    /**
     * Fills a seat box in seat_blue, then scales the wheelchair bitmap into that box inset 6 px on
     * each side.
     */
    private fun drawSeatImage(canvas: Canvas, x: Float, y: Float) {
        val bounds = seatRect(x + columnOffset, y - seatHeight / 2 + verticalOffset)
        val padding = 6f
        val imageBounds = RectF(bounds)
        imageBounds.set(
            bounds.left + padding,
            bounds.top + padding,
            bounds.right - padding,
            bounds.bottom - padding
        )
        fillRoundedRect(canvas, bounds, R.color.seat_blue)
        canvas.drawBitmap(wheelChairImage, null, imageBounds, Paint())
    }

    /**
     * Hit box of one drawn seat as of the last render. row is the parsed physical row name and
     * columnIndex is seat.id as an Int. onClick and deselectSeat compare against both fields.
     */
    @Keep
    data class SeatInfo(
        val row: Int,
        val columnIndex: Int,
        val status: Int,
        val width: Float,
        val height: Float,
        val x: Float,
        val y: Float
    )

    /**
     * onSeatSelected and onSeatDeselected are called from updateSeatSelection before the seat's
     * status changes. onSeatLimitExceeded fires when a tap would select a tenth seat.
     */
    interface SeatListener {
        fun onReservedSeatClicked()
        fun onSeatLimitExceeded()
        fun onSeatSelected(seat: Seat)
        fun onSeatDeselected(seat: Seat)
    }
}
