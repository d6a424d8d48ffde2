/*
 * Compound view holding one road map, inflated straight into this layout. setRoad turns the raw
 * result list into RoadMapData with RoadMapUtils.ParseData for the given type and has the inner
 * map view redraw everything in DRAW_ALL mode.
 */
package com.app.a88.road

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.app.a88.databinding.RmapTableBinding
import com.app.a88.mapFolder.Constants
import com.app.a88.mapFolder.RoadMapData
import com.app.a88.mapFolder.RoadMapUtils

class RmapTable @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: RmapTableBinding = RmapTableBinding.inflate(LayoutInflater.from(context), this, true)

    fun setRoad(data: MutableList<Int>, type: String) {
        val mapData: RoadMapData = RoadMapUtils.ParseData(data, type)
        binding.mapView.setMapData(mapData, type, Constants.DRAW_ALL)
    }
}
