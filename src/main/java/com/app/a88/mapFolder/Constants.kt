/*
 * Shared constants: result codes 1, 2 and 3 for banker, player and tie, two draw-mode name
 * strings, and a no-animation value of 0.
 */
package com.app.a88.mapFolder

interface Constants {
    companion object {
        const val BANKER = 1 // 庄
        const val PLAYER = 2  // 閑
        const val DRAW_BEAD = "Bead"
        const val DRAW_ALL = "All"
        const val NO_ANIMATION_MAP = 0
        const val TIE_GAME = 3
    }
}
