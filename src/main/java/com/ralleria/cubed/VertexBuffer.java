/*
 * Holds a data buffer along with the layout GL needs to read it: components per vertex, data type,
 * normalization flag and stride.
 */
package com.ralleria.cubed;

import java.nio.Buffer;

class VertexBuffer {
  Buffer buffer;
  int componentCount;
  int dataType;
  boolean normalized;
  int stride;

  VertexBuffer(int n, int dt, boolean norm, int str) {
    this.componentCount = n;
    this.dataType = dt;
    this.normalized = norm;
    this.stride = str;
  }

  /**
   * The constructor leaves buffer null, so it must be assigned before rewind is called; rewind
   * sets the read position back to the first element.
   */
  void rewind() {
    this.buffer.position(0);
  }
}
