// Stands in for CameraX's old androidx.camera.core.VideoCapture (gone from the served CameraX): the type only.
package androidx.camera.core

class VideoCapture
