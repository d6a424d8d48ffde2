package com.app.a88.utils;

/**
 * Type of Game's currentGameResult field, which nothing fills or reads.
 */
public class GameResult {
}
