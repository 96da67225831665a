/*
 * Node factory for a graphics layer that draws a shadow from elevation, shape, clipping and
 * ambient and spot colours. create and update both wrap this element in a fresh DispatchLambda2
 * callback, and update also pushes that callback to the layer of an attached node. equals,
 * hashCode and toString cover all five fields.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ShadowGraphicsLayerElement extends NodeFactory {
    public float elevation;
    public bd2 shape;
    public boolean clip;
    public long ambientColor;
    public long spotColor;

    @Override
    public final int hashCode() {
        // Mixes elevation, shape, clip, ambientColor and spotColor in that order, each step
        // multiplying by 31.
        int i = Float.hashCode(this.elevation) * 31;
        int m = GeneralUtils.hashBooleanMix((this.shape.hashCode() + i) * 31, 31, this.clip);
        // only forces initialisation of the color helper class
        int colorInit = ny.initMarker;
        int m2 = Strings.mixLongHash(this.ambientColor, m, 31);
        return Long.hashCode(this.spotColor) + m2;
    }

    @Override // unnamed.NodeFactory
    public final ObservableNode create() {
        // The callback is built with variant 26 and holds this element as its target, so the layer
        // reads the current shadow settings from it.
        DispatchLambda2 dispatchLambda2 = new DispatchLambda2((byte) 26);
        dispatchLambda2.target = this;
        // Makes sure target is written before the callback is handed to the new node.
        VarHandle.storeStoreFence();
        return new ai(dispatchLambda2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowGraphicsLayerElement)) {
            return false;
        }
        ShadowGraphicsLayerElement shadowGraphicsLayerElement = (ShadowGraphicsLayerElement) obj;
        // Elevation is compared through zb0.valueEquals and clip by value; the colours are
        // compared only after these pass.
        if (!(zb0.valueEquals(this.elevation, shadowGraphicsLayerElement.elevation) && Objects2.equals(this.shape, shadowGraphicsLayerElement.shape) && this.clip == shadowGraphicsLayerElement.clip)) {
            return false;
        }
        // only forces initialisation of the color helper class
        int colorInit = ny.initMarker;
        return dx2.equals(this.ambientColor, shadowGraphicsLayerElement.ambientColor) && dx2.equals(this.spotColor, shadowGraphicsLayerElement.spotColor);
    }

    @Override
    public final String toString() {
        // Elevation and both colours are formatted through their helper describe methods rather
        // than printed raw.
        String elevationText = zb0.describe(this.elevation);
        bd2 shape = this.shape;
        boolean clip = this.clip;
        String ambientText = ny.describe(this.ambientColor);
        String spotText = ny.describe(this.spotColor);
        return Strings.concatWithSuffix(new StringBuilder("ShadowGraphicsLayerElement(elevation=").append(elevationText).append(", shape=").append(shape)
                .append(", clip=").append(clip).append(", ambientColor=").append(ambientText).append(", spotColor="), spotText, ")");
    }

    @Override // unnamed.NodeFactory
    public final void update(ObservableNode observableNode) {
        ai layerNode = (ai) observableNode;
        // A new callback object is made on every update, so the node always receives a fresh
        // instance pointing at this element.
        DispatchLambda2 dispatchLambda2 = new DispatchLambda2((byte) 26);
        dispatchLambda2.target = this;
        VarHandle.storeStoreFence();
        layerNode.callback = dispatchLambda2;
        // Only an attached node with a coordinator gets its layer refreshed; otherwise the new
        // callback waits on the node.
        if (layerNode.owner.attached) {
            an1 nodeCoordinator = NodeLookup.findNodeOfType(layerNode, 2).coordinator;
            if (nodeCoordinator != null) {
                nodeCoordinator.updateLayer(dispatchLambda2, true);
            }
        }
    }
}
