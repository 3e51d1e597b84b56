package app.contract;

import android.content.ContextWrapper;

/** Gives the context to use now: the current activity, else the application. Its callers name it in several ways. */
public interface ActualContextProvider {
    ContextWrapper getContext();

    default ContextWrapper get() {
        return getContext();
    }

    default ContextWrapper provide() {
        return getContext();
    }

    default ContextWrapper provideContext() {
        return getContext();
    }

    default ContextWrapper getActualContext() {
        return getContext();
    }

    default ContextWrapper actualContext() {
        return getContext();
    }
}
