/*
 * Wraps a nullable list of ListEntiy groups in a serializable BaseBean.
 */
package com.ixnetor.community.entity

import com.ixnetor.common.base.BaseBean
import java.io.Serializable

data class AnchorTrailerBean(
        val list: List<ListEntiy>?) : BaseBean(), Serializable
