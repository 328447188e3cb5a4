/*
 * Maps string names to InMobi SDK classes and enum constants so that AdapterBase code can reach
 * them by name. resolveClass turns a name into a Class object, getHandlers builds a map from
 * handler keys to Invoker objects that each cast their first argument and call a static access
 * method, and getVersion reports the InMobi SDK version. Every name it compares against is built
 * at runtime by buildKeyString or decryptString, which read shared static tables and hold a lock
 * while they use shared working state. Most methods also update the static counters flowCounter
 * and flowToggle.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InMobiClassResolver extends AdapterBase {

	/**
	 * Shared inputs of buildKeyString: decodeBase is added to tableOffset to index byteTable or
	 * shortTable, and decodeShift is added to the first char. decodeSeed is passed to
	 * StringDecoder.decode and also multiplies the position in decryptString.
	 */
	static private byte[] byteTable = new byte[ 0 ];
	static private int decodeBase = -599556634;
	static private long decodeSeed = 5660016648699081920L;
	static private int decodeShift = 986831822;

	/**
	 * buildKeyString reads shortTable only when byteTable is null.
	 */
	static private short[] shortTable = null;
	/**
	 * Added to lengthDelta in buildKeyString to give the output length, so a lengthDelta of -106
	 * gives -1, which means the length is read from the table.
	 */
	static private int decodeOffset = 105;

	// Counters that only steer the branches mixed into the methods below
	static private int flowCounter;
	static private int flowToggle = 1;

	/**
	 * Works in two stages: the first switch turns the name's hash code into an index and confirms
	 * the match with equals, and the second switch turns that index into a Class. A name whose
	 * hash is unknown, or whose hash matches but whose text does not, gets index -1 and so null.
	 */
	@Override
	final Class resolveClass( String className ) {
		int hashCode = className.hashCode( );
		// The default of 8 matters: case 99044255 sets -1 only on a mismatch, so a matching name
		// keeps 8 and resolves to PlacementType.
		int index = 8;
		int zero = 0;
		switch ( hashCode ) {
			case -2044438337 : {
				float scrollFriction = ViewConfiguration.getScrollFriction( );
				// A match yields 60, which skips the -1 branch and selects index 7; a mismatch
				// yields 61 and gives -1.
				if ( ( className.equals( decryptString( "", ( scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1 ) - 1 ).intern( ) ) ? 60 : 61 ) != 60 ) {
					index = -1;
					break;
				}
				index = 7;
				break;
			}
			case -1769689844 :
				if ( className.equals( decryptString( "", KeyEvent.keyCodeFromString( "" ) ).intern( ) ) ) {
					int next = flowToggle + 1;
					flowCounter = next % 128;
					int parity = next % 2;
					index = 12;
					break;
				}
				index = -1;
				break;
			case -1716191362 :
				if ( ( className.equals( decryptString( "", Drawable.resolveOpacity( 0, 0 ) ).intern( ) ) ? 51 : 26 ) != 51 ) {
					index = -1;
					break;
				}
				index = 6;
				break;
			case -1405271692 :
				if ( className.equals( buildKeyString( ImageFormat.getBitsPerPixel( 0 ) - 105,
						-986831744 - ( ViewConfiguration.getScrollBarSize( ) >> 8 ),
						(byte) ( ViewConfiguration.getScrollBarFadeDuration( ) >> 16 ),
						599556669 - ( ViewConfiguration.getScrollDefaultDelay( ) >> 16 ),
						(short) ( -1 - TextUtils.lastIndexOf( "", '0', 0 ) ) ).intern( ) ) ) {
					index = 16;
					break;
				}
				index = -1;
				break;
			case -1401317165 :
				if ( className.equals( decryptString( "", Gravity.getAbsoluteGravity( 0, 0 ) ).intern( ) ) ) {
					int counter = flowCounter;
					int next = counter + 61;
					flowToggle = next % 128;
					int parity = next % 2;
					int nextAgain = counter + 43;
					flowToggle = nextAgain % 128;
					int parityAgain = nextAgain % 2;
					index = 20;
					break;
				}
				index = -1;
				break;
			case -1304544044 :
				if ( className.equals( decryptString( "", ViewConfiguration.getKeyRepeatDelay( ) >> 16 ).intern( ) ) ) {
					index = 19;
					break;
				}
				index = -1;
				break;
			case -1062227179 :
				if ( className.equals( decryptString( "", ViewConfiguration.getMinimumFlingVelocity( ) >> 16 ).intern( ) ) ) {
					index = 1;
					break;
				}
				index = -1;
				break;
			case -808014786 :
				if ( className.equals( decryptString( "", ViewConfiguration.getDoubleTapTimeout( ) >> 16 ).intern( ) ) ) {
					index = 13;
					break;
				}
				index = -1;
				break;
			case -595852006 :
				if ( className.equals( decryptString( "", View.MeasureSpec.makeMeasureSpec( 0, 0 ) ).intern( ) ) ) {
					index = 10;
					break;
				}
				index = -1;
				break;
			case -560158238 :
				if ( ( className.equals( decryptString( "", ExpandableListView.getPackedPositionGroup( 0L ) ).intern( ) ) ? 1 : zero ) != 0 ) {
					int next = flowCounter + 113;
					flowToggle = next % 128;
					int parity = next % 2;
					index = 2;
					break;
				}
				index = -1;
				break;
			case -541364416 :
				if ( className.equals( decryptString( "", KeyEvent.normalizeMetaState( 0 ) ).intern( ) ) ) {
					index = 0;
					break;
				}
				index = -1;
				break;
			case -235933147 :
				// The test is inverted: a matching name gives 0, which is not 1, so index 5 is
				// chosen, while a mismatch gives 1 and falls through to -1.
				if ( ( !className.equals( buildKeyString( View.resolveSizeAndState( 0, 0, 0 ) - 106, Color.green( 0 ) - 986831757,
						(byte) ( 48 - AndroidCharacter.getMirror( '0' ) ),
						View.MeasureSpec.makeMeasureSpec( 0, 0 ) + 599556634, (short) Color.red( 0 ) ).intern( ) ) ? 1 : zero ) != 1 ) {
					index = 5;
					break;
				}
				index = -1;
				break;
			case -204096109 : {
				// A mismatch gives 1 and so -1; only a match reaches the counter update and index
				// 3.
				if ( ( !className.equals( decryptString( "", View.resolveSize( 0, 0 ) ).intern( ) ) ? 1 : zero ) != 0 ) {
					index = -1;
					break;
				}
				int next = flowCounter + 81;
				flowToggle = next % 128;
				int parity = next % 2;
				index = 3;
				break;
			}
			case -93733047 :
				if ( className.equals( decryptString( "", Color.alpha( 0 ) ).intern( ) ) ) {
					index = 4;
					break;
				}
				index = -1;
				break;
			case -32161126 :
				if ( ( className.equals( decryptString( "", android.os.Process.myTid( ) >> 22 ).intern( ) ) ? 70 : 80 ) != 70 ) {
					index = -1;
					break;
				}
				index = 11;
				break;
			case 99044255 : {
				int lengthDelta = View.combineMeasuredStates( 0, 0 ) - 106;
				int firstChar = KeyEvent.getDeadChar( 0, 0 ) - 986831742;
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout( );
				long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup( 0 );
				if ( ( className.equals( buildKeyString( lengthDelta, firstChar,
						(byte) ( ( zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1 ) - 1 ),
						599556646 - ( packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1 ),
						(short) ( ViewConfiguration.getScrollBarSize( ) >> 8 ) ).intern( ) ) ? 1 : zero ) != 1 ) {
					index = -1;
				}
				break;
			}
			case 515339810 : {
				int lengthDelta = -106 - View.resolveSizeAndState( 0, 0, 0 );
				int firstChar = -986831736 - ( ViewConfiguration.getScrollBarFadeDuration( ) >> 16 );
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout( );
				if ( className.equals( buildKeyString( lengthDelta, firstChar,
						(byte) ( 1 - ( zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1 ) ),
						TextUtils.lastIndexOf( "", '0', 0, 0 ) + 599556660, (short) Color.green( 0 ) ).intern( ) ) ) {
					index = 14;
					break;
				}
				index = -1;
				break;
			}
			case 957243679 : {
				long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup( 0 );
				if ( ( !className.equals( decryptString( "",
						packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1 ).intern( ) ) ? 1 : zero ) != 0 ) {
					index = -1;
					break;
				}
				int next = flowCounter + 123;
				flowToggle = next % 128;
				int parity = next % 2;
				index = 18;
				break;
			}
			case 1228411167 :
				if ( className.equals( decryptString( "", TextUtils.indexOf( "", "" ) ).intern( ) ) ) {
					index = 17;
					break;
				}
				index = -1;
				break;
			case 1955888231 :
				if ( className.equals( decryptString( "", ViewConfiguration.getPressedStateDuration( ) >> 16 ).intern( ) ) ) {
					int next = flowCounter + 125;
					flowToggle = next % 128;
					int parity = next % 2;
					index = 15;
					break;
				}
				index = -1;
				break;
			case 2035398868 :
				if ( className.equals( decryptString( "", -1 - TextUtils.lastIndexOf( "", '0' ) ).intern( ) ) ) {
					index = 9;
					break;
				}
				index = -1;
				break;
			default :
				index = -1;
				break;
		}
		// Indexes 0 and 1 resolve to the same class, as do 2 and 3, so two different names can map
		// to one Class.
		switch ( index ) {
			case 0 :
			case 1 :
				return InMobiAdActivity.class;
			case 2 :
			case 3 :
				return com.inmobi.ads.rendering.InMobiAdActivity.class;
			case 4 :
				return NativeVideoView.class;
			case 5 : {
				Class markupTypeClass = AdUnit.AdMarkupType.class;
				int next = flowToggle + 1;
				flowCounter = next % 128;
				int parity = next % 2;
				return markupTypeClass;
			}
			case 6 :
				return AdContainer.class;
			case 7 :
				return AdContainer.RenderingProperties.class;
			case 8 :
				return AdContainer.RenderingProperties.PlacementType.class;
			case 9 :
				return AdContainer.EventType.class;
			case 10 :
				return InMobiBanner.class;
			case 11 :
				return InMobiInterstitial.class;
			case 12 :
				return InMobiSdk.class;
			case 13 :
				return InMobiAdRequest.class;
			case 14 :
				return ViewableAd.class;
			case 15 :
				return AdUnit.class;
			case 16 :
				return NativeRecyclerViewAdapter.class;
			case 17 :
				return InterstitialAdEventListener.class;
			case 18 :
				return BannerAdEventListener.class;
			case 19 :
				return NativeAdEventListener.class;
			case 20 :
				return VideoEventListener.class;
			// Reached for index -1, meaning no name matched, so callers must handle a null Class.
			default :
				return null;
		}
	}

	/**
	 * Returns a fresh HashMap on each call, with four keys each mapped to an Invoker. Each Invoker
	 * casts arguments.get(0) to the type its access method needs, so an empty list raises
	 * IndexOutOfBoundsException and an argument of the wrong type raises ClassCastException.
	 */
	@Override
	final Map getHandlers( ) {
		Map< String, AdapterBase.Invoker> vector = new HashMap< String, AdapterBase.Invoker>();
		vector.put( decryptString( "", TextUtils.getOffsetBefore( "", 0 ) ).intern( ), new AdapterBase.Invoker() {
			@Override
			public final Object invoke( final List< Object> arguments, final InvocationContext context ) {
				return InMobiClassResolver.accessPlacementType( ( String)arguments.get( 0 ) );
			}
		});

		// The signum of each platform value is folded into the buildKeyString arguments, so the
		// key is computed from these arguments at runtime.
		long uptimeMillis = SystemClock.uptimeMillis( );
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup( 0 );
		int lengthDelta = ( uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1 ) - 107;
		int firstChar = ( packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1 ) - 986831719;
		byte mask = (byte) ( ViewConfiguration.getMaximumFlingVelocity( ) >> 16 );
		float minVolume = AudioTrack.getMinVolume( );
		vector.put( buildKeyString( lengthDelta, firstChar, mask, 599556694 - ( minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1 ),
				(short) ( android.os.Process.myPid( ) >> 22 ) ).intern( ), new AdapterBase.Invoker() {
			@Override
			public final Object invoke( final List< Object> arguments, final InvocationContext context ) {
				return InMobiClassResolver.accessMarkupType( ( String)arguments.get( 0 ) );
			}
		});

		vector.put( decryptString( "", ViewConfiguration.getLongPressTimeout( ) >> 16 ).intern( ), new AdapterBase.Invoker() {
			@Override
			public final Object invoke( final List< Object> arguments, final InvocationContext context ) {
				return InMobiClassResolver.accessContainerDataModel( ( AdContainer)arguments.get( 0 ) );
			}
		});

		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout( );
		// The signum of globalActionKeyTimeout minus 1 becomes the seed index passed to
		// decryptString.
		vector.put( decryptString( "", ( globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1 ) - 1 ).intern( ), new AdapterBase.Invoker() {
			@Override
			public final Object invoke( final List< Object> arguments, final InvocationContext context ) {
				return InMobiClassResolver.accessCreativeType( ( String)arguments.get( 0 ) );
			}
		});

		int next = flowToggle + 77;
		flowCounter = next % 128;
		if ( ( next % 2 != 0 ? 0 : 1 ) != 1 ) {
			int trap = 55 / 0;
		}
		return vector;
	}

	/**
	 * On the normal path the string from InMobiSdk.getVersion is returned unchanged.
	 */
	@Override
	public final String getVersion( ) {
		int next = flowToggle + 103;
		flowCounter = next % 128;
		if ( ( next % 2 != 0 ? 62 : 57 ) == 62 ) {
			InMobiSdk.getVersion( );
			throw null;
		}
		String version = InMobiSdk.getVersion( );
		int nextAgain = flowToggle + 45;
		flowCounter = nextAgain % 128;
		if ( ( nextAgain % 2 != 0 ? 1 : 0 ) == 1 ) {
			throw null;
		}
		return version;
	}

	/**
	 * The name is only forwarded to AdapterBase.
	 */
	public InMobiClassResolver( final String name ) {
		super( name );
	}

	/**
	 * Entry point used by a handler in getHandlers; the result comes from resolveMarkupType, so it
	 * is null for an unknown name.
	 */
	static Enum accessMarkupType( String name ) {
		int next = flowToggle + 119;
		flowCounter = next % 128;
		if ( ( next % 2 != 0 ? 12 : 15 ) == 12 ) {
			resolveMarkupType( name );
			throw null;
		}
		return resolveMarkupType( name );
	}

	/**
	 * Entry point used by a handler in getHandlers; the model comes from getContainerDataModel.
	 */
	static Object accessContainerDataModel( AdContainer container ) {
		int next = flowCounter + 13;
		flowToggle = next % 128;
		int parity = next % 2;
		Object dataModel = getContainerDataModel( container );
		int nextAgain = flowCounter + 25;
		flowToggle = nextAgain % 128;
		if ( ( nextAgain % 2 == 0 ? 11 : 95 ) == 11 ) {
			throw null;
		}
		return dataModel;
	}

	/**
	 * Entry point used by a handler in getHandlers; it returns the AdCreativeType constant that
	 * resolveCreativeType finds for the name, or null.
	 */
	static Enum accessCreativeType( String name ) {
		int next = flowToggle + 7;
		flowCounter = next % 128;
		int parity = next % 2;
		Enum type = resolveCreativeType( name );
		int nextAgain = flowToggle + 79;
		flowCounter = nextAgain % 128;
		if ( ( nextAgain % 2 != 0 ? 1 : 0 ) == 1 ) {
			throw null;
		}
		return type;
	}

	/**
	 * Entry point used by a handler in getHandlers; it returns the PlacementType constant that
	 * resolvePlacementType finds for the name, or null.
	 */
	static Enum accessPlacementType( String name ) {
		int next = flowToggle + 71;
		flowCounter = next % 128;
		int parity = next % 2;
		Enum type = resolvePlacementType( name );
		int nextAgain = flowCounter + 89;
		flowToggle = nextAgain % 128;
		if ( ( nextAgain % 2 == 0 ? 31 : 66 ) != 31 ) {
			return type;
		}
		int trap = 93 / 0;
		return type;
	}

	/**
	 * Uses the same pattern as resolveClass: it checks the hash code first, then confirms with
	 * equals, records a pick number, and maps 0 to HTML, 1 to JSON and 2 to UNKNOWN markup. Any
	 * other name returns null.
	 */
	static private Enum resolveMarkupType( final String name ) {
		int next = flowCounter + 53;
		flowToggle = next % 128;
		int parity = next % 2;
		// A null name throws NullPointerException here, before any comparison.
		int hashCode = name.hashCode( );
		int pickswitch = -1;
		// A hash match without text equality leaves pickswitch at -1, so a hash collision still
		// returns null.
		if ( hashCode != 556003820 ) {
			if ( hashCode != 556062505 ) {
				if ( hashCode == 1382961856
						&& name.equals( decryptString( "", KeyEvent.getDeadChar( 0, 0 ) ).intern( ) ) ) {
					pickswitch = 2;
				}
			} else if ( name.equals( decryptString( "", -1 - ExpandableListView.getPackedPositionChild( 0L ) ).intern( ) ) ) {
				int step = flowToggle + 103;
				flowCounter = step % 128;
				if ( ( step % 2 != 0 ? 0 : 1 ) != 0 ) {
					pickswitch = 1;
				} else {
					pickswitch = 1;
				}
			}
		} else if ( ( name.equals( decryptString( "", TextUtils.lastIndexOf( "", '0', 0 ) + 1 ).intern( ) ) ? 1 : 0 ) == 1 ) {
			int step = flowCounter + 95;
			flowToggle = step % 128;
			int stepParity = step % 2;
			pickswitch = 0;
		}
		if ( pickswitch != 0 ) {
			if ( pickswitch != 1 ) {
				if ( pickswitch != 2 ) {
					return null;
				}
				AdUnit.AdMarkupType type = AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
				int step = flowCounter + 59;
				flowToggle = step % 128;
				int stepParity = step % 2;
				return type;
			}
			return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
		}
		return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
	}

	/**
	 * Returns whatever AdContainer.getDataModel gives; a null container throws
	 * NullPointerException at that call.
	 */
	static private Object getContainerDataModel( final AdContainer container ) {
		int next = flowToggle + 47;
		flowCounter = next % 128;
		int parity = next % 2;
		Object dataModel = container.getDataModel( );
		int nextAgain = flowCounter + 107;
		flowToggle = nextAgain % 128;
		int parityAgain = nextAgain % 2;
		return dataModel;
	}

	/**
	 * Maps one of three expected names to an AdCreativeType: pick 0 gives UNSUPPORTED_OR_UNKNOWN,
	 * 1 gives VIDEO and 2 gives DISPLAY. An unknown name, or a hash match whose text differs,
	 * gives null.
	 */
	static private Enum resolveCreativeType( final String name ) {
		int next = flowCounter + 123;
		flowToggle = next % 128;
		int parity = next % 2;
		int hashCode = name.hashCode( );
		int pickswitch;
		if ( hashCode != -2102692847 ) {
			if ( hashCode != -1357644918 ) {
				if ( hashCode == 235669401 ) {
					int lengthDelta = -106 - ( ViewConfiguration.getMaximumFlingVelocity( ) >> 16 );
					int firstChar = -986831757 - ( ViewConfiguration.getFadingEdgeLength( ) >> 16 );
					long uptimeMillis = SystemClock.uptimeMillis( );
					byte mask = (byte) ( 1 - ( uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1 ) );
					int tableOffset = 599556737 - (byte) KeyEvent.getModifierMetaStateMask( );
					long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout( );
					// For this hash the key is built by buildKeyString rather than decryptString,
					// so its length, table position and mask come from the arguments computed just
					// above.
					boolean equals = name.equals( buildKeyString( lengthDelta, firstChar, mask, tableOffset,
							(short) ( 1 - ( zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1 ) ) ).intern( ) );
					pickswitch = 0;
					if ( ( equals ? 1 : 0 ) != 0 ) {
						int step = flowCounter + 35;
						flowToggle = step % 128;
						int stepParity = step % 2;
					} else {
						pickswitch = -1;
					}
				} else {
					pickswitch = -1;
				}
			} else if ( name.equals( decryptString( "", ViewConfiguration.getDoubleTapTimeout( ) >> 16 ).intern( ) ) ) {
				int step = flowToggle + 23;
				flowCounter = step % 128;
				int stepParity = step % 2;
				pickswitch = 1;
			} else {
				pickswitch = -1;
			}
		} else if ( ( name.equals( decryptString( "", TextUtils.getTrimmedLength( "" ) ).intern( ) ) ? 20 : 95 ) != 95 ) {
			pickswitch = 2;
		} else {
			pickswitch = -1;
		}
		if ( pickswitch != 0 ) {
			if ( pickswitch != 1 ) {
				if ( pickswitch != 2 ) {
					return null;
				}
				return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
			}
			return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
		}
		return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
	}

	/**
	 * Only two names resolve: one gives FULLSCREEN and the other INLINE; anything else gives null.
	 */
	static private Enum resolvePlacementType( final String name ) {
		int hashCode = name.hashCode( );
		// Starts at 0, the INLINE pick, so the 1554700484 branch only needs to move to -1 on a
		// mismatch; a confirmed match keeps 0 and returns INLINE.
		int pickswitch = 0;
		if ( hashCode != -1097819034 ) {
			if ( hashCode != 1554700484
					|| !name.equals( decryptString( "", ViewConfiguration.getTapTimeout( ) >> 16 ).intern( ) ) ) {
				pickswitch = -1;
			}
		} else {
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime( );
			if ( ( name.equals( buildKeyString( ( elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1 ) - 107,
					-986831742 - Color.alpha( 0 ), (byte) TextUtils.getOffsetBefore( "", 0 ),
					( android.os.Process.myPid( ) >> 22 ) + 599556713, (short) ( android.os.Process.myTid( ) >> 22 ) ).intern( ) )
					? 66 : 22 ) == 66 ) {
				int step = flowToggle + 13;
				flowCounter = step % 128;
				int stepParity = step % 2;
				pickswitch = 1;
			} else {
				pickswitch = -1;
			}
		}
		if ( pickswitch != 0 ) {
			if ( pickswitch != 1 ) {
				return null;
			}
			return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
		}
		AdContainer.RenderingProperties.PlacementType type = AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
		int next = flowToggle + 75;
		flowCounter = next % 128;
		int parity = next % 2;
		return type;
	}

	/**
	 * Builds a string from the shared table: the first char is firstChar plus decodeShift, and
	 * each later char is the previous char plus the table entry plus shift, cast to a byte or
	 * short and XORed with mask. Entries are read downward from a start index. The whole build
	 * runs under DecodeBuilderState.lock because its index, mask and char state are static and
	 * shared.
	 */
	static private String buildKeyString( final int lengthDelta, final int firstChar, final byte mask, final int tableOffset, final short shift ) {
		String result;
		synchronized ( DecodeBuilderState.lock ) {
			StringBuilder sb = new StringBuilder( );
			int offset = decodeOffset;
			// For example, lengthDelta -106 plus decodeOffset 105 gives -1, which selects the
			// stored-length path below; any other sum is used as the length directly.
			int length = lengthDelta + offset;
			int zero = 0;
			int fromTable;
			if ( length == -1 ) {
				fromTable = 1;
			} else {
				fromTable = 0;
			}

			// a length of -1 means the real length is stored in the table
			if ( fromTable != 0 ) {
				// The stored length sits at decodeBase plus tableOffset, and decodeOffset is added
				// to it again before use.
				if ( byteTable != null )
					length = (byte) ( byteTable[ decodeBase + tableOffset ] + offset );
				else
					length = (short) ( shortTable[ decodeBase + tableOffset ] + offset );
			}
			// A length of zero or less appends nothing, so the result is the empty string.
			if ( length > 0 ) {
				// Points at the last entry the string uses. When the length came from the table,
				// the extra 1 skips the length entry, so chars are read from just after it.
				DecodeBuilderState.index = tableOffset + length - 2 + decodeBase + ( fromTable != 0 ? 1 : zero );
				DecodeBuilderState.mask = mask;
				sb.append( DecodeBuilderState.current = (char) ( firstChar + decodeShift ) );
				DecodeBuilderState.previous = DecodeBuilderState.current;

				// each further char is the previous one plus a masked table entry, read backwards
				for ( DecodeBuilderState.counter = 1; DecodeBuilderState.counter < length; DecodeBuilderState.counter += 1 ) {
					if ( byteTable != null ) {
						byte entry = byteTable[ DecodeBuilderState.index-- ];
						DecodeBuilderState.current = (char) ( DecodeBuilderState.previous + ( (byte) ( entry + shift ) ^ DecodeBuilderState.mask ) );
					} else {
						short entry = shortTable[ DecodeBuilderState.index-- ];
						DecodeBuilderState.current = (char) ( DecodeBuilderState.previous + ( (short) ( entry + shift ) ^ DecodeBuilderState.mask ) );
					}

					sb.append( DecodeBuilderState.current );
					DecodeBuilderState.previous = DecodeBuilderState.current;
				}
			}

			result = sb.toString( );
		}
		return result;
	}

	/**
	 * Runs StringDecoder.decode on the chars of encoded with decodeSeed and seedIndex. The first
	 * four decoded chars are a key and are not part of the result. The work is done under
	 * StringDecoder.lock because position and key are shared static fields.
	 */
	static private String decryptString( final String encoded, final int seedIndex ) {
		char[] ciphertext;

		// A null encoded is passed to StringDecoder.decode as a null array instead of throwing
		// here.
		if ( encoded != null )
			ciphertext = encoded.toCharArray( );
		else 
			ciphertext = null;
		
		synchronized ( StringDecoder.lock ) {
			char[] raw = StringDecoder.decode( decodeSeed, ciphertext, seedIndex );

			// the first four chars are the key; the text after them is unmasked in place
			StringDecoder.position = 4;
			while ( StringDecoder.position < raw.length ) {
				StringDecoder.key = StringDecoder.position - 4;
				// The XOR is widened to long by the multiplication with decodeSeed, and the cast
				// back to char keeps only the low 16 bits. Each char depends on its offset from
				// the key, so the same char at two positions gives different results.
				raw[ StringDecoder.position ] = (char) ( (int)raw[ StringDecoder.position ] ^ (int)raw[ StringDecoder.position % 4 ] ^ ( StringDecoder.key * decodeSeed ) );
				StringDecoder.position += 1;
			}

			// Drops the four key chars. A decoded array shorter than four makes the count
			// negative, and the String constructor then throws StringIndexOutOfBoundsException.
			return new String( raw, 4, raw.length - 4 );
		}
		
	}	

}
