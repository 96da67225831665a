/*
 * Serializable holder for a Throwable. Two instances are equal when their exceptions match under
 * Objects2.areEqual, the hash comes from the exception, and toString prints Failure(<exception>).
 */
package unnamed;

import java.io.Serializable;

public final class FailureResult implements Serializable
{
    public Throwable exception;

    @Override
    public final boolean equals ( Object object )
    {
        return ( object instanceof FailureResult )
            && Objects2.areEqual ( exception, ( (FailureResult) object ).exception );
    }

    @Override
    public final int hashCode ()
    {
        return this.exception.hashCode ();
    }

    @Override
    public final String toString ()
    {
        return "Failure(" + this.exception + ")";
    }

}
