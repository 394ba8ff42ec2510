package com.tellerel.szywj.kdj_base;

import com.dasc.base_self_innovate.base_.BaseActivity;

/**
 * The app's screens under their own name; all behaviour is BaseActivity's.
 */
public class KDJBaseActivity extends BaseActivity {
}
