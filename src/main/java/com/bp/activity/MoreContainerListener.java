/*
 * Forwards MoreContainer's close event to hideClassify, the same method a category tap uses.
 */
package com.bp.activity;

import com.bp.widget.MoreContainer;

/**
 * Closes the category panel when it is swiped away.
 */
class MoreContainerListener implements MoreContainer.Listener {
    final ActMainActivity activity;

    MoreContainerListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.hideClassify();
    }
}
