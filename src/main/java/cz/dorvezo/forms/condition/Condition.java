package cz.dorvezo.forms.condition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.Json;
import cz.dorvezo.forms.Item;

/**
 * A condition of a forms item, built from its attributes.
 */
public abstract class Condition
{
    protected Condition(@Nullable Json.Dict dict)
    {
    }

    /** The evaluated result of this condition. */
    public final boolean isSatisfied()
    {
        return evaluate();
    }

    protected abstract boolean evaluate();

    public abstract void bind(@NonNull Item item);

    public static class Attributes
    {
    }
}
