// Small stand-in for AndroidVideoCache's FileNameGenerator (com.danikula.videocache), written for this app.
package com.danikula.videocache.file;

/**
 * Names the cache file of a url.
 */
public interface FileNameGenerator {

    String generate(String url);
}
