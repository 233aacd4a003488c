/*
 * Declares an empty interface that has no methods.
 */
package com.gardenex.service.api;

public interface BaseService {}
