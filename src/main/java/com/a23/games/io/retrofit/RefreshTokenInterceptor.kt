/*
 * Declares a class with no supertype, constructor parameters or members.
 */
package com.a23.games.io.retrofit

class RefreshTokenInterceptor
