/*
 * Stand-in for the device camera (CameraX) and ML Kit face detection, which can't be had here: it
 * serves the image file named by the system property camera.image as the preview frame and the
 * picture, and reports the faces listed in the file beside it (<image>.faces, one
 * "left,top,right,bottom" a line; no such file: no face). It calls the capture screens' camera
 * hosts the way the camera does.
 */
package com.a23.stubs;

import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import com.google.mlkit.vision.face.Face;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives a camera host through the order a camera follows (one camera found, view size, ready, a
 * frame), and on capture reports the picture as failed when the image can't be read or written.
 */
public final class CameraStandIn {

    private final File image = new File(System.getProperty("camera.image", ""));

    /** Face screen: the camera opens, sends a frame and the faces in it. */
    public void open(co.belrabex.hypersnapsdk.cameras.camerax.HyperCameraXHost host) {
        int[] size = size();
        host.onCamerasFound(1);
        host.onViewDimensionChange(size[0], size[1]);
        host.onReady();
        host.onNewPreviewFrame(frame(size));
        host.onFaceDetection(faces());
    }

    /** Document screen: the camera opens and sends a frame. */
    public void open(co.belrabex.hypersnapsdk.components.hypercamera.cameras.camerax.services.HyperCameraXHost host) {
        int[] size = size();
        host.onCamerasFound(1);
        host.onViewDimensionChange(size[0], size[1]);
        host.onReady();
        host.onNewPreviewFrame(frame(size));
    }

    public void takePicture(co.belrabex.hypersnapsdk.cameras.camerax.HyperCameraXHost host) {
        host.onPictureTaken();
        byte[] data = read();
        if (data == null) {
            host.onPictureFailed();
            return;
        }
        host.onPictureReady(data);
        File saved = save(host.getPhotoPath(), data);
        if (saved == null) host.onPictureFailed(); else host.onPictureSaved(saved);
    }

    public void takePicture(co.belrabex.hypersnapsdk.components.hypercamera.cameras.camerax.services.HyperCameraXHost host) {
        host.onPictureTaken();
        byte[] data = read();
        if (data == null) {
            host.onPictureFailed();
            return;
        }
        int[] size = size();
        host.onPictureSizeSet(size[0], size[1]);
        host.onPictureReady(data);
        File saved = save(host.getPhotoPath(), data);
        if (saved == null) host.onPictureFailed(); else host.onPictureSaved(saved);
    }

    private byte[] read() {
        try {
            return Files.readAllBytes(image.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    private static File save(File target, byte[] data) {
        try {
            Files.write(target.toPath(), data);
            return target;
        } catch (IOException e) {
            return null;
        }
    }

    private int[] size() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), options);
        return new int[] {Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    private Face[] faces() {
        File list = new File(image.getPath() + ".faces");
        if (!list.exists()) return new Face[0];
        List<Face> faces = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(list.toPath())) {
                String[] p = line.trim().split(",");
                if (p.length == 4) {
                    faces.add(new Face(new Rect(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()),
                            Integer.parseInt(p[2].trim()), Integer.parseInt(p[3].trim()))));
                }
            }
        } catch (IOException e) {
            return new Face[0];
        }
        return faces.toArray(new Face[0]);
    }

    /** The image file as one encoded frame. */
    private ImageProxy frame(int[] size) {
        byte[] data = read();
        ByteBuffer buffer = ByteBuffer.wrap(data == null ? new byte[0] : data);
        long timestamp = System.nanoTime();
        ImageProxy.PlaneProxy plane = new ImageProxy.PlaneProxy() {
            @Override public int getRowStride() { return buffer.capacity(); }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return buffer; }
        };
        ImageInfo info = new ImageInfo() {
            @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
            @Override public long getTimestamp() { return timestamp; }
            // Rotation is always 0 here, whereas CameraX reports the rotation that turns the frame
            // upright for the device's orientation.
            @Override public int getRotationDegrees() { return 0; }
            @Override public void populateExifData(ExifData.Builder builder) { }
        };
        return new ImageProxy() {
            private Rect crop = new Rect(0, 0, size[0], size[1]);
            // Closing does nothing here, whereas CameraX's close releases the frame, after which
            // it must not be read.
            @Override public void close() { }
            @Override public Rect getCropRect() { return crop; }
            @Override public void setCropRect(Rect rect) { crop = rect == null ? new Rect(0, 0, size[0], size[1]) : rect; }
            @Override public int getFormat() { return ImageFormat.JPEG; }
            @Override public int getHeight() { return size[1]; }
            @Override public int getWidth() { return size[0]; }
            @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[] {plane}; }
            @Override public ImageInfo getImageInfo() { return info; }
            @Override public Image getImage() { return null; }
        };
    }
}
