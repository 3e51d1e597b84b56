/*
 * Carries a single boolean, isLike, for the feedback step action. The constructor always stores
 * it, getArguments writes it into a fresh Bundle with putBoolean, and equals, hashCode and
 * toString read it back through getIsLike.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;

import java.util.HashMap;

/**
 * Переход на второй шаг отзыва.
 */
public final class FeedbackStep2Action implements NavDirections {
    public final HashMap arguments = new HashMap();

    public FeedbackStep2Action(boolean isLike) {
        arguments.put("isLike", isLike);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __outArguments = new Bundle();
        if (arguments.containsKey("isLike")) {
            __outArguments.putBoolean("isLike", (boolean) arguments.get("isLike"));
        }
        return __outArguments;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_feedbackStep2Fragment;
    }

    public boolean getIsLike() {
        // The constructor autoboxes the argument into a Boolean, and this cast unboxes it again.
        return (boolean) arguments.get("isLike");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FeedbackStep2Action that = (FeedbackStep2Action) object;
        if (arguments.containsKey("isLike") != that.arguments.containsKey("isLike")) {
            return false;
        }
        return getIsLike() == that.getIsLike();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // true adds 1 and false adds 0, so the result is 31 * 32 + actionId or 31 * 31 + actionId,
        // that is 992 or 961 plus the action ID.
        result = 31 * result + (getIsLike() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalFeedbackStep2Fragment(actionId=" + getActionId() + "){"
            + "isLike=" + getIsLike()
            + "}";
    }
}
