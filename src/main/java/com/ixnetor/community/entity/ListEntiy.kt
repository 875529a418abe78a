/*
 * Groups Enity records under a nullable time string, with a mutable isNeedTitle flag defaulting to
 * false.
 */
package com.ixnetor.community.entity

import com.ixnetor.common.base.BaseBean
import java.io.Serializable

data class ListEntiy(
        var list: List<Enity>?,
        val time: String?,

        var isNeedTitle: Boolean = false) : BaseBean(), Serializable
