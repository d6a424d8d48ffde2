/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.app.a88.module;

public class Expression {
}
