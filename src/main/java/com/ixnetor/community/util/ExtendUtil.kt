/*
 * Lets a TCAgent log an event with the application context, returning itself for chaining.
 */
package com.ixnetor.community.util

import com.tendcloud.tenddata.TCAgent
import com.ixnetor.common.base.BaseApplication

fun TCAgent.onEvent(event: String): TCAgent {
    TCAgent.onEvent(BaseApplication.context, event)
    return this
}
