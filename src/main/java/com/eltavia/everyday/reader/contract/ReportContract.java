/*
 * Declares the presenter and view interfaces for reports: submitReport sends text content and
 * loadReportTypes takes no arguments. The view receives a UserChooseTypeBean and a
 * UserReportTypeBean through separate methods and is told when a submit succeeds.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.newbean.UserChooseTypeBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserReportTypeBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

public interface ReportContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void submitReport(String content);
        void loadReportTypes();
    }

    interface  View extends BaseContract.BaseView{
        void showSubmitSuccess();
        void showChooseTypes(UserChooseTypeBean data);
        void showReportTypes(UserReportTypeBean data);
    }
}
