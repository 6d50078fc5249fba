/*
 * Clips a bitmap to a fixed outline parsed from SVG path data. The path is scaled to fit the
 * bitmap and filled opaque on a new canvas, then the bitmap is drawn over it with SRC_IN so only
 * pixels inside the shape remain.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.core.graphics.PathParser

object PathMasker {
    fun applyMask(bitmap: Bitmap): Bitmap {
        // ARGB_8888 gives an alpha channel, so everything outside the shape stays transparent.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
        canvas.drawPath(buildMaskPath(bitmap), paint)
        // SRC_IN keeps the source bitmap only where the filled path already has alpha.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return output
    }
    private fun buildMaskPath(bitmap: Bitmap): Path {
        val raw = "M195.987561,1.13686838e-13 C144.62057,21.9422955 51.366991,21.9422955 0,1.13686838e-13 L16.3322701,81.4626591 C57.989048,103.146432 134.850711,103.232023 179.65529,81.4626591 L195.987561,1.13686838e-13 Z"
        val base = PathParser.createPathFromPathData(raw)
        return scalePathToSize(base, bitmap.width.toFloat(), bitmap.height.toFloat())
    }
    private fun scalePathToSize(path: Path, width: Float, height: Float): Path {
        val dst = RectF(0f, 0f, width, height)
        val result = Path(path)
        val src = RectF()
        // Exact bounds of the parsed curves serve as the source rectangle for scaling.
        result.computeBounds(src, true)
        val m = Matrix()
        // CENTER keeps the shape's aspect ratio, so a bitmap with a different ratio gets
        // transparent margins on two sides.
        m.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)
        result.transform(m)
        return result
    }
}
