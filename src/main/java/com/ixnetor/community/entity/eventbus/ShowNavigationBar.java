package com.ixnetor.community.entity.eventbus;

/**
 * Carries no data; subscribers show the title and navigation bars again.
 */
public class ShowNavigationBar {
}
