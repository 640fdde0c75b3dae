/*
 * Computes cubic Bezier control points for a smooth curve through the given points, returning null
 * when there are fewer than two. The first and last points get one control point each, 0.6 of the
 * way toward their neighbour along x with y unchanged. Each interior point gets two, so n points
 * yield 2n − 2.
 */
package app.format2

import android.graphics.PointF

object BezierHelper {

    fun buildControlPoints(pointList: List<PointF>): List<PointF>? {
        val controlPointList = ArrayList<PointF>()
        controlPointList.clear()

        if (pointList.size <= 1) return null

        pointList.forEachIndexed { index, value ->
            if (index == 0) {
                val next = pointList[index + 1]
                // For example, first point (0,0) with next (10,10) gives (6,0); as the last point,
                // (10,10) after (0,0) gives (4,10).
                controlPointList.add(PointF(value.x + (next.x - value.x) * 0.6f, value.y))
            } else if (index == pointList.size - 1) {
                val last = pointList[index - 1]
                controlPointList.add(PointF(value.x - (value.x - last.x) * 0.6f, value.y))
            } else {
                val last = pointList[index - 1]
                val next = pointList[index + 1]

                // Both control points lie on the line through this point, parallel to the neighbours' chord
                val k = (next.y - last.y) / (next.x - last.x)
                val b = value.y - k * value.x
                controlPointList.add(PointF(value.x - (value.x - last.x) * 0.6f, k * (value.x - (value.x - last.x) * 0.6f) + b))
                controlPointList.add(PointF(value.x + (next.x - value.x) * 0.6f, k * (value.x + (next.x - value.x) * 0.6f) + b))
            }
        }
        return controlPointList
    }

    fun <T> lastElement(list: List<T>): T? {
        return list.lastOrNull()
    }
}
