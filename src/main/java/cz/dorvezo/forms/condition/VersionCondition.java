package cz.dorvezo.forms.condition;

import androidx.annotation.Nullable;

import com.vdurmont.semver4j.Semver;

import cz.dorvezo.ali.Json;
import cz.dorvezo.forms.Item;
import cz.dorvezo.util.Types;

/**
 * Evaluates if the version of the app fits within the given range.
 * 
 * Attributes:
 *     minimum: Version   minimum version of the app where the condition would return true
 *     maximum: Version   maximum version of the app where the condition would return true
 */
public class VersionCondition extends Condition
{
    private String mMinimum;
    private String mMaximum;

    public VersionCondition(@Nullable Json.Dict dict)
    {
        super(dict);
        
        // With a null dict both bounds stay null, so evaluate always returns true.
        if (dict != null)
        {
            mMinimum = Types.getString(dict.get(Attributes.MINIMUM));
            mMaximum = Types.getString(dict.get(Attributes.MAXIMUM));
        }

    }

    @Override
    protected boolean evaluate()
    {
        // The app version compared here is fixed at 7.0.55. Both bounds are parsed again on every
        // evaluation, not once at construction.
        final Semver baseSemver = new Semver("7.0.55");
        // The minimum is inclusive: minimum "7.0.55" passes, and "7.0.56" fails.
        if (mMinimum != null && baseSemver.isLowerThan(new Semver(mMinimum))) {
            return false;
        }
        
        // The maximum is also inclusive: maximum "7.0.55" passes, and "7.0.54" fails. A missing
        // bound leaves that side open.
        return mMaximum == null || !baseSemver.isGreaterThan(new Semver(mMaximum));
    }

    @Override
    public void bind(Item item)
    {

    }

    public static class Attributes extends Condition.Attributes
    {
        public static final String MAXIMUM = "maximum";
        public static final String MINIMUM = "minimum";

    }
}
