package com.tellerel.szywj.kdj_utils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The Glide 4 image engine handed to the Matisse picker. The picker asks it for nothing here.
 */
public class Glide4Engine implements ImageEngine {
}
