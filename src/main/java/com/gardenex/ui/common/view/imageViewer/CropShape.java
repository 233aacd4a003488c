package com.gardenex.ui.common.view.imageViewer;

/**
 * What ImageEditorView cuts out: HOLE is a round window of the params' radius in the middle of the
 * view, the rest dimmed.
 */
public enum CropShape {
    HOLE
}
