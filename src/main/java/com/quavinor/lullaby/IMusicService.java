/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.quavinor.lullaby;
/**
 * Binder interface for six playback calls; a caller in another process goes through Stub.Proxy
 * while the service side extends Stub, and both implement the abstract methods declared at the
 * end.
 */
public interface IMusicService extends android.os.IInterface
{
  /** Default implementation for IMusicService. */
  public static class Default implements com.quavinor.lullaby.IMusicService
  {
    /**
     * No-op fallbacks: queries answer false or null, so an implementation installed with
     * setDefaultImpl replies without any service.
     */
    @Override public void nextPlay(com.quavinor.lullaby.bean.Music music) throws android.os.RemoteException
    {
    }
    @Override public void playPause() throws android.os.RemoteException
    {
    }
    @Override public void pause() throws android.os.RemoteException
    {
    }
    @Override public boolean isPlaying() throws android.os.RemoteException
    {
      return false;
    }
    @Override public com.quavinor.lullaby.bean.Music getPlayingMusic() throws android.os.RemoteException
    {
      return null;
    }
    @Override public void clearQueue() throws android.os.RemoteException
    {
    }
    /**
     * Default has no binder behind it, so asBinder gives null.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.quavinor.lullaby.IMusicService
  {
    /**
     * Token written at the head of every call parcel and checked by enforceInterface on receipt;
     * both ends must use the same string.
     */
    private static final java.lang.String DESCRIPTOR = "com.quavinor.lullaby.IMusicService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR lets asInterface in the same process get it back
      // from queryLocalInterface and call it directly, without parceling.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.quavinor.lullaby.IMusicService interface,
     * generating a proxy if needed.
     */
    public static com.quavinor.lullaby.IMusicService asInterface(android.os.IBinder obj)
    {
      // A null binder, such as one from a service not yet connected, gives null rather than a
      // proxy.
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface returns the Stub itself when the binder lives in this process;
      // otherwise it gives null and a Proxy is built to marshal calls across.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.quavinor.lullaby.IMusicService))) {
        return ((com.quavinor.lullaby.IMusicService)iin);
      }
      return new com.quavinor.lullaby.IMusicService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Dispatches by call code: checks the token, reads arguments in the order the Proxy wrote
     * them, calls the implementation, then writes writeNoException before any result; unknown
     * codes fall to Binder's own handling.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // The framework's descriptor query is answered with the token and skips enforceInterface.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_nextPlay:
        {
          data.enforceInterface(descriptor);
          com.quavinor.lullaby.bean.Music _arg0;
          // A leading int marks presence: 0 means the caller passed null, 1 means a Music parcel
          // follows.
          if ((0!=data.readInt())) {
            _arg0 = com.quavinor.lullaby.bean.Music.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.nextPlay(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_playPause:
        {
          data.enforceInterface(descriptor);
          this.playPause();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_pause:
        {
          data.enforceInterface(descriptor);
          this.pause();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_isPlaying:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isPlaying();
          reply.writeNoException();
          // A boolean travels as an int, 1 for true and 0 for false.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getPlayingMusic:
        {
          data.enforceInterface(descriptor);
          com.quavinor.lullaby.bean.Music _result = this.getPlayingMusic();
          reply.writeNoException();
          // Same presence flag as for arguments; PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel
          // this is a return value.
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_clearQueue:
        {
          data.enforceInterface(descriptor);
          this.clearQueue();
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Each method obtains two parcels, writes the token and arguments, calls transact with its
     * code and reads the reply; both parcels are recycled in finally even when transact throws.
     */
    private static class Proxy implements com.quavinor.lullaby.IMusicService
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void nextPlay(com.quavinor.lullaby.bean.Music music) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((music!=null)) {
            _data.writeInt(1);
            music.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // When transact returns false and a default implementation is set, the call goes there
          // instead of reading the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_nextPlay, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().nextPlay(music);
            return;
          }
          // readException rethrows an exception the service wrote into the reply; for void calls
          // nothing more follows.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void playPause() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_playPause, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().playPause();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void pause() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().pause();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean isPlaying() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isPlaying, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isPlaying();
          }
          _reply.readException();
          // The result is read after readException, in the order onTransact writes them.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.quavinor.lullaby.bean.Music getPlayingMusic() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.quavinor.lullaby.bean.Music _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPlayingMusic, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getPlayingMusic();
          }
          _reply.readException();
          // Presence flag as in onTransact: 0 gives null, otherwise a Music is rebuilt through
          // CREATOR.
          if ((0!=_reply.readInt())) {
            _result = com.quavinor.lullaby.bean.Music.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void clearQueue() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_clearQueue, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().clearQueue();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Process-wide fallback shared by every proxy, set through setDefaultImpl.
       */
      public static com.quavinor.lullaby.IMusicService sDefaultImpl;
    }
    /**
     * Codes start at FIRST_CALL_TRANSACTION and follow declaration order; Proxy and onTransact
     * both use them, so reordering the methods changes the codes for any caller built against a
     * different order.
     */
    static final int TRANSACTION_nextPlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_playPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_pause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_isPlaying = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getPlayingMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_clearQueue = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    /**
     * Once a value is set, any further call throws, even with null; passing null while unset
     * returns false and leaves it unset.
     */
    public static boolean setDefaultImpl(com.quavinor.lullaby.IMusicService impl) {
      // Only one user of this interface can use this function
      // at a time. This is a heuristic to detect if two different
      // users in the same process use this function.
      if (Stub.Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.quavinor.lullaby.IMusicService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Each call can throw RemoteException when the remote process dies or the transaction fails.
   */
  public void nextPlay(com.quavinor.lullaby.bean.Music music) throws android.os.RemoteException;
  public void playPause() throws android.os.RemoteException;
  public void pause() throws android.os.RemoteException;
  public boolean isPlaying() throws android.os.RemoteException;
  public com.quavinor.lullaby.bean.Music getPlayingMusic() throws android.os.RemoteException;
  public void clearQueue() throws android.os.RemoteException;
}
