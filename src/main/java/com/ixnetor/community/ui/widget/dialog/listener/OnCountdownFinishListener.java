/*
 * Declares one no-argument callback, countdownFinished, that implementers run when notified.
 */
package com.ixnetor.community.ui.widget.dialog.listener;

public interface OnCountdownFinishListener {
	public void countdownFinished();
}
