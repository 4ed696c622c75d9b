package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

/**
 * Plays the absent camera device's part in tests: hands a JPEG to the view's listeners the way
 * the camera engine reports a picture.
 */
public final class CamaraDePrueba {
    public static void entregarFoto(CameraView camera, byte[] jpeg, int width, int height) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.isSnapshot = true;
        stub.data = jpeg;
        stub.size = new Size(width, height);
        stub.facing = camera.getFacing();
        stub.format = PictureFormat.JPEG;
        camera.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}
