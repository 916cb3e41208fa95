package com.welrovan.scifilauncher.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

public class BufferedRandomAccessFile extends RandomAccessFile{

	byte[] buffer;              // The buffer.

	   // The number of valid bytes in the buffer.
	int bufferLength = 0;

	   // The current position in the buffer;
	int bufferPos = 0;

	   // The size of the input buffer
	int bufferSize = 0;

	   // After last byte in file current file pointer
	   // for the file associated with this file.
	long bufferFileOffset = 0;

	   /**
	    * Construct BufferedRandomAccessFile on the file name, specifying the
	    * size of the input buffer.
	    *
	    * @param f   The name of the file.
	    * @param m   The mode.
	    * @param sz  The buffer size.
	    * @throws java.io.FileNotFoundException
	    */
	public BufferedRandomAccessFile(String f, String m, int sz) throws FileNotFoundException {
	super(f, m);
	// The offset must start at the real file position so that getFilePointer is correct before the
	// first fill.
	syncFilePointer();
	bufferSize = sz;
	buffer = new byte[bufferSize];
	}
	   /**
	    *
	    * @return  Number of bytes actually read.
	    */
	   // Fill the buffer. Return the number of bytes read into the buffer.
	private int fillBuffer() {
	int n = 0;
	try {
	n = super.read(buffer, 0, bufferSize);
	} catch (IOException ex) {
	// A failed read is passed on, so that it is not taken for the end of data.
	throw new UncheckedIOException(ex);
	}
	// On end of file read returns -1, and the buffer state is left as it was, so callers see it as
	// still exhausted.
	if (n >= 0) {
	bufferFileOffset += n;
	bufferLength = n;
	bufferPos = 0;
	}
	return n;
	}
	   /**
	    * Set buffer as in an empty state and sync the offset with super's real
	    * file position.
	    */
	private void syncFilePointer() {
	bufferLength = bufferPos = 0;
	try {
	bufferFileOffset = super.getFilePointer();
	} catch (IOException ex) {
	ex.printStackTrace();
	}
	}
	@Override
	public long getFilePointer() {
	// Logical position is the file offset just past the buffer, minus the bytes not yet consumed.
	// With offset 4096, length 1024 and pos 10, it is 3082.
	return bufferFileOffset - bufferLength + bufferPos;
	}

	   /**
	    * Read a line of text.  A line is considered to be terminated by a
	    * line feed ('\n') or an <b>end of file</b>.
	    *
	    * @return     A String containing the contents of the line, excluding
	    *             the line termination character (an empty string for an
	    *             empty line), or null at the end of data with nothing read
	    */
	public final String readBufferedLine() {
	if (bufferLength - bufferPos<=0){
	    if (fillBuffer()<0){
	        try {
	            throw new IOException("error in filling buffer!");
	        } catch (IOException ex) {
	            ex.printStackTrace();
	            return null;
	        }
	    }
	}
	
	    int diff = bufferPos;
	    for (int i = diff; i < bufferLength; i++) {
	        if ((char) buffer[i] == '\n')
	            break;
	    
	    }

	    StringBuffer input = new StringBuffer(256);
	    int c;
	    // Bytes are taken one by one as chars, so multi-byte encodings are not decoded.
	    while (((c = read()) != -1) && (c != '\n')) {
	        input.append((char)c);
	    
	    }
	    // The end of data with nothing read gives null; an empty line gives the empty string.
	    if (c == -1 && input.length() == 0) {
	        return null;
	    }
	    return input.toString();
	}
	// Read a byte of data from the buffer, refilling it when it is exhausted.
	public final int read() {
	if (bufferPos >= bufferLength ){
	    if (fillBuffer()<0){
	        return -1;
	    }
	}
	// A fill of zero bytes leaves nothing to read, so this is treated as end of data.
	if (bufferLength==0){
	    return-1;
	}else{
	       // The byte is returned unsigned, 0 to 255, so that -1 only means the end of data.
	       return buffer[bufferPos++] & 0xFF;
	           
	}
	}
	@Override
	public int read(byte[] b, int off, int len) {
	
	// When the request fits in the unread part of the buffer, it is copied in one step. Otherwise
	// it goes byte by byte and may refill the buffer several times.
	if (len<=bufferLength - bufferPos){
	    System.arraycopy(buffer, bufferPos, b, off, len);
	    bufferPos = bufferPos + len;
	    return len;
	}else{
	    for (int i =0 ;i<len;i++){
	        int c = this.read();
	        if (c!= -1){
	            b[off +i]= (byte)c;
	        
	        }else{
	            // Returns a short count at end of file, or -1 when nothing was read.
	            return i == 0 ? -1 : i;
	        }
	        
	    }
	    
	}
	return len;
	}
	@Override
	public void seek(long pos) {
	// The distance back from the end of the buffered window. If pos falls inside the bytes already
	// loaded, only bufferPos moves and no disk seek happens.
	int diff = (int) (bufferFileOffset - pos);
	if (diff >= 0 && diff <= bufferLength) {
	bufferPos = bufferLength - diff;
	return;
	}
	try {
	super.seek(pos);
	} catch (IOException ex) {
	throw new UncheckedIOException(ex);
	}
	// After a real seek the buffer no longer matches the file position, so it is emptied and the
	// offset is taken again from the underlying file.
	syncFilePointer();
	}
	}
