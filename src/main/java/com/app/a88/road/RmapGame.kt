/*
 * Compound view that shows one road map with its counts and previews how the road would look after
 * one more banker or player result. setroad parses the raw list into the actual map and fills the
 * count texts. It also builds two hypothetical maps by appending Constants.BANKER or
 * Constants.PLAYER to a copy of the list, and these feed PredictionHelper. Each ask button starts
 * a CountDownTimer that swaps the view between a hypothetical map and the actual one, then
 * restores the actual map. setroad must run before either button is pressed, because the timer
 * reads the lateinit maps.
 */
package com.app.a88.road

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.app.a88.R
import com.app.a88.data.Constants
import com.app.a88.databinding.RoadgameBinding
import com.app.a88.mapFolder.PredictionHelper
import com.app.a88.mapFolder.RoadMapData
import com.app.a88.mapFolder.RoadMapUtils

class RmapGame @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mapAnimation = false
    private var mapTimerAnimation: CountDownTimer? = null
    private val binding: RoadgameBinding = RoadgameBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var bankerRoad: RoadMapData
    private lateinit var playerRoad: RoadMapData
    private lateinit var map: RoadMapData
    private var animatorMap=Constants.NO_ANIMATION_MAP
    private var gameType:String=""

    init {
        setupListeners()
    }

    private fun setupListeners() {
        with(binding){
            roadask.bankerAsk.setOnClickListener {
                bankerask()
            }
            roadask.playerAsk.setOnClickListener {
                playerask()
            }
        }
    }

    private fun bankerask(){
        // Cancelling a running timer first keeps two timers from flipping the same flag and
        // fighting over the view.
        mapTimerAnimation?.cancel()
        val totaltime = 3000L
        // Ticks about every 400 ms for 3 seconds. Each tick flips mapAnimation, so the view
        // alternates between bankerRoad and the actual map, and onFinish leaves the actual map
        // showing.
        mapTimerAnimation= object :CountDownTimer(totaltime,400L){
            override fun onTick(millisUntilFinished: Long) {
                mapAnimation = !mapAnimation
                binding.mapView.setMapData(if (mapAnimation) bankerRoad else map ,gameType,Constants.DRAW_ALL)
            }
            override fun onFinish() {
                binding.mapView.setMapData(map ,gameType,Constants.DRAW_ALL)
                mapTimerAnimation=null
                animatorMap=Constants.NO_ANIMATION_MAP
            }
        }.start()
    }

    private fun playerask(){
        // Same flow as bankerask with playerRoad; mapAnimation is shared, so the starting phase
        // carries over from whichever preview ran last.
        mapTimerAnimation?.cancel()
        val totaltime = 3000L
        mapTimerAnimation= object :CountDownTimer(totaltime,400L){
            override fun onTick(millisUntilFinished: Long) {
                mapAnimation = !mapAnimation
                binding.mapView.setMapData(if (mapAnimation) playerRoad else map ,gameType,Constants.DRAW_ALL)
            }
            override fun onFinish() {
                binding.mapView.setMapData(map ,gameType,Constants.DRAW_ALL)
                mapTimerAnimation=null
                animatorMap=Constants.NO_ANIMATION_MAP
            }
        }.start()
    }

     /**
      * A gametype of 1 uses the banker and player labels and shows both pair views; any other
      * value switches to the dargonask, tiggerask, Rd and Rtt strings and hides the pair views.
      */
     fun setaskroad(gametype: Int){

        binding.roadask.bankerAsk.text = context.getString(if (gametype == 1)
            R.string.bankerask else R.string.dargonask)
        binding.roadask.playerAsk.text = context.getString(if (gametype == 1)
            R.string.playerask else R.string.tiggerask)
        binding.gameks.bankerKs.text= context.getString(if (gametype == 1)
            R.string.banker else R.string.Rd)
        binding.gameks.playerKs.text= context.getString(if (gametype == 1)
            R.string.player else R.string.Rtt)
        binding.gameks.roadbankerpair.visibility=if (gametype == 1)VISIBLE else GONE
        binding.gameks.roadpalyerpair.visibility=if (gametype == 1) VISIBLE else GONE

     }

    fun setroad(data: MutableList<Int>, type: String){
        map = RoadMapUtils.ParseData(data, type)
        binding.mapView.setMapData(map ,type,Constants.DRAW_ALL)
        // Kept for the timer callbacks, which redraw the map with this type.
        gameType=type
        binding.gameks.bankerValue.text = map.banker.toString()
        binding.gameks.playerValue.text = map.player.toString()
        binding.gameks.tieValue.text = map.tie.toString()
        binding.gameks.bankerpairValue.text = map.bankerPair.toString()
        binding.gameks.playerpairValue.text = map.playerPair.toString()

        // Copies leave the caller's list unchanged; appending one BANKER or PLAYER entry and
        // parsing again gives the map as it would look after that result.
        val b: MutableList<Int> = data.toMutableList()
        b.add(Constants.BANKER)
        bankerRoad = RoadMapUtils.ParseData(b, type)
        val p: MutableList<Int> = data.toMutableList()
        p.add(Constants.PLAYER)
        playerRoad = RoadMapUtils.ParseData(p, type)

       PredictionHelper.prediction(binding.roadask.playerBigeyeAsk,binding.roadask.playerSmallAsk,binding.roadask.playerCoAsk,playerRoad)
        PredictionHelper.prediction(binding.roadask.bankerBigeyeAsk,binding.roadask.bankerSmallAsk,binding.roadask.bankerCoAsk, bankerRoad)

        // Stops any running preview so the newly drawn actual map stays on screen instead of being
        // toggled.
        mapTimerAnimation?.cancel()
    }
}
