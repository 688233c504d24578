/*
 * Carries a code, message and payload; isOK is true only for code 200.
 */
package com.solvalor.base.api.response

data class ApiResponse<T>(
        val code:  Int?,
        val msg:   String?,
        val data:  T?
) {
    fun isOK() =
            code != null && 200 == code
}
