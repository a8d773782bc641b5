/*
 * Callback that receives bytes read so far, the total length and a done flag.
 */
package com.evvitia.shop.glide;

interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
