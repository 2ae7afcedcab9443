/*
 * Common AppCompatActivity base that adds no behavior of its own.
 */
package app.common

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
