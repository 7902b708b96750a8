/*
 * Delivers a loaded list of UserChooseTypeBean entries, or a reset signal, to the listener.
 */
package com.eltavia.everyday.reader.callback;

import com.eltavia.everyday.reader.model.beans.newbean.UserChooseTypeBean;

import java.util.List;

public interface UserChooseCallback {
    void onTypesLoaded(List<UserChooseTypeBean> uesrChooseTypes);
    void onReset();
}
