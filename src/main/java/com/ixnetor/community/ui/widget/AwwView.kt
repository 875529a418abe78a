/*
 * Draws a full-size background bitmap with a narrower cover bitmap on top, and lets callers slide
 * the cover sideways. Both images arrive as Base64 text in setData, which decodes them at once but
 * sizes their rectangles only after layout. onDraw paints each bitmap whose image and rectangle
 * both exist. setProgressChanged edits the cover rectangle in place, so it moves nothing until
 * setData's posted block has created that rectangle.
 */
package com.ixnetor.community.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import com.ixnetor.community.entity.net.AWWBean

class AwwView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var backGroundBitmap: Bitmap? = null
    private var backGroundRectF: RectF? = null
    private var coverRectF: RectF? = null
    private var coverBitmap: Bitmap? = null
    var awwBean: AWWBean? = null
    var paint: Paint? = null

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        paint = Paint()
        paint!!.isFilterBitmap = true
        paint!!.isAntiAlias = true
        paint!!.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawSomething(canvas)
    }

    private fun drawSomething(canvas: Canvas?) {
        val backGroundBitmap = backGroundBitmap
        val backGroundRectF = backGroundRectF
        if (backGroundBitmap != null && backGroundRectF != null) {
            paint?.maskFilter = null
            paint?.xfermode = null
            // A null source rect scales the whole bitmap into the target; drawing the background
            // first keeps the cover on top.
            canvas?.drawBitmap(backGroundBitmap, null, backGroundRectF, paint)
        }
        val coverBitmap = coverBitmap
        val coverRectF = coverRectF
        if (coverBitmap != null && coverRectF != null) {
            canvas?.drawBitmap(coverBitmap, null, coverRectF, paint)
        }
    }

    fun setData(bean: AWWBean?) {
        awwBean = bean
        // URL-safe alphabet, no line breaks; a missing or undecodable field leaves that bitmap
        // null, so drawSomething skips it.
        val backGroundByte = bean?.background?.let { Base64.decode(it, Base64.NO_WRAP or Base64.URL_SAFE) }
        backGroundBitmap = backGroundByte?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val byte = bean?.cover?.let { Base64.decode(it, Base64.NO_WRAP or Base64.URL_SAFE) }
        coverBitmap = byte?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Measured sizes are zero before layout, so the rectangles are built later on the view's
        // message queue.
        post {
            bean?.y?.toInt()?.let { y ->
                backGroundRectF = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
                // With height 150, m 1 and y 20, the cover spans top 20 to bottom 65 (45/150 of
                // the height).
                bean?.m?.toFloat()?.let { m ->
                    coverRectF = RectF(0f, (this@AwwView.measuredHeight / 150f) / m * y,
                            (this@AwwView.measuredWidth * 55f / 300), (this@AwwView.measuredHeight / 150f) / m * y + (this@AwwView.measuredHeight / 150f * 45))

                }
                invalidate()
            }
        }
    }

    /**
     * Moves the cover horizontally; progress is in thousandths of the view width.
     */
    fun setProgressChanged(progress: Int) {
        // With width 300 and progress 500, left is 150 and right 205.
        coverRectF?.left = measuredWidth / 1000f * progress
        coverRectF?.right = measuredWidth / 1000f * progress + (measuredWidth * 55f / 300)
        invalidate()
    }

}
