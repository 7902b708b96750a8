package com.eltavia.everyday.reader.ui.base;

/**
 * MVP base types: a presenter is attached to its view and detached when the screen goes away;
 * every view ends its loading state in complete() or showError().
 */
public interface BaseContract {
    interface BasePresenter<T> {
        void attachView(T view);

        void detach();
    }

    interface BaseView {
        void showError();

        void complete();
    }

    /** View supertype used by some contracts under this name; same role as BaseView. */
    interface BasePresenter2 extends BaseView {
    }
}
