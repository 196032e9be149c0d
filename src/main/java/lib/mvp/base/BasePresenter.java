/*
 * Keeps one view for the presenter's whole life; subclasses report their results through it.
 */
package lib.mvp.base;

/**
 * Holds the view that a presenter reports to.
 */
public class BasePresenter<V extends BaseView> {
    protected final V view;

    public BasePresenter(V view) {
        this.view = view;
    }
}
