/*
 * Two-button callback: PromoteDialog calls the left on a correct code, the right on cancel.
 */
package com.jalnevel.cslive.dialog;

public interface OnClickInterface {
    void OnClickLeft();

    void OnClickRight();
}
