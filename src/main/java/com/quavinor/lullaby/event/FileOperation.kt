/*
 * Lint-checked marker limiting annotated Ints to MusicFileChanged's DELETE, UPDATE, ADD.
 */
package com.quavinor.lullaby.event

import androidx.annotation.IntDef

@IntDef(value = [MusicFileChanged.DELETE, MusicFileChanged.UPDATE, MusicFileChanged.ADD])
annotation class FileOperation
