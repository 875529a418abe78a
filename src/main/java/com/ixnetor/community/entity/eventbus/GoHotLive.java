/*
 * Empty marker event: the type itself is the message, and it carries no data.
 */
package com.ixnetor.community.entity.eventbus;

public class GoHotLive {
}
