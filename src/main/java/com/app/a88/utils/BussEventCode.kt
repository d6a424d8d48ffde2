package com.app.a88.utils

/**
 * Event codes. Renaming an entry breaks lookups by name, and reordering entries changes their
 * ordinal values.
 */
enum class BussEventCode {
    LIMIT_API,
    LOGOUT,
    BET,            // 下注
    TIME_START,     // 共通 开局
    TIME_STOP,      // 共通 停止
    CHANGE_DESK,    // 切换牌桌
    CHANGE_MENU_TYPE,
    WIN_TYPE,
    BET_STATE,
    VIDEO_STATE,    // 视频显示
    SOUND_STATE,    // 静音设置
    SET_CHIP,
    RELOAD_CHIP,    // 刷新筹码
    WS,// websocket相关
    WS_FAIL,
    WS_DISCONNECTED,
    WS_CONNECTED,
    WS_RECONNECTED,
    HIDE_CUS_CHIP_SELECT,
    ON_RESUME,// app返回用户界面
    ON_PAUSE, // app退到后台
    GO_GAME,
    OPEN_CHANGE_DESK,
    SUPER6_SWITCH,
    IS_SUPER6,
    WHO_WIN
}
