/*
 * Stand-in for ML Kit's detected face (com.google.mlkit.vision.face.Face, not served here): the
 * bounding box of a face in the camera image, as com.a23.stubs.CameraStandIn reports it.
 */
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;

    public Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
