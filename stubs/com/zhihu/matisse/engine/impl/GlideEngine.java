package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Stand-in for the Matisse library: its Glide image engine.
 */
public class GlideEngine implements ImageEngine {
}
