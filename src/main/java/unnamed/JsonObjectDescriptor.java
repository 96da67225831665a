/*
 * kotlinx.serialization descriptor for JsonObject, reporting map kind and two elements. Element
 * lookups are delegated to the descriptor of a KeyValueSerializer built from KeySerializer and
 * JsonValueSerializer.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class JsonObjectDescriptor implements SerialDescriptor
{
    public static final JsonObjectDescriptor INSTANCE;

    public static final String SERIAL_NAME;

    public KeyValueDescriptor innerDescriptor;


    static
    {
        JsonObjectDescriptor descriptorImpl = new JsonObjectDescriptor();
        descriptorImpl.innerDescriptor = new KeyValueSerializer (

                KeySerializer.INSTANCE,
                JsonValueSerializer.INSTANCE    ).descriptor;

        // The fence orders the innerDescriptor write before INSTANCE is published.
        VarHandle.storeStoreFence();
        INSTANCE = descriptorImpl;
        SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
    }

    @Override

    public final SerialKind getKind ()
    {
        // The getClass() calls on innerDescriptor throw NullPointerException if it is null, before
        // the fixed answer is returned.
        this.innerDescriptor.getClass ();
        return UnitType.MAP;
    }

    @Override

    public final int getElementIndex ( String name )
    {
        // A null name throws NullPointerException here instead of reaching the inner descriptor.
        name.getClass ();
        return this.innerDescriptor.getElementIndex ( name );
    }

    @Override

    public final String getSerialName ()
    {
        return SERIAL_NAME;
    }

    @Override

    public final int getElementsCount ()
    {
        this.innerDescriptor.getClass();
        // Two elements, key and value, as in a map entry.
        return 2;
    }

    @Override

    public final String getElementName ( int index )
    {
        this.innerDescriptor.getClass();
        // Element names are just the index as text, so 0 gives "0" and 1 gives "1".
        return String.valueOf ( index );
    }

    @Override

    public final boolean isInline ()
    {
        this.innerDescriptor.getClass ();
        return false;
    }

    @Override

    public final List getAnnotations ()
    {
        this.innerDescriptor.getClass();
        return DefaultValues2.EMPTY;
    }

    @Override

    public final boolean isNullable ()
    {
        this.innerDescriptor.getClass();
        return false;
    }

    @Override

    public final List getElementAnnotations ( int index )
    {
        // The inner descriptor is asked with the index, but its annotations are discarded and an
        // empty list is returned.
        this.innerDescriptor.getElementAnnotations ( index );
        return DefaultValues2.EMPTY;
    }

    @Override

    public final SerialDescriptor getElementDescriptor ( int index )
    {
        return this.innerDescriptor.getElementDescriptor ( index );
    }

    @Override

    public final boolean isElementOptional ( int index )
    {
        // The inner call still runs for the index, but the answer is always false.
        this.innerDescriptor.isElementOptional ( index );
        return false;
    }
}
