package com.zhihu.matisse.engine;

/**
 * Stand-in for the Matisse library: the image loader the picker would draw its grid with. The
 * system picker the stand-in opens draws its own images, so nothing is asked of it.
 */
public interface ImageEngine {
}
