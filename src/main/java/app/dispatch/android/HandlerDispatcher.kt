package app.dispatch.android

import m4.v0_2

/**
 * Dispatches execution onto a [Handler]
 */
internal sealed class HandlerDispatcher : v0_2()
