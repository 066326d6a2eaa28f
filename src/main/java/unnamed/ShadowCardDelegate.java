/*
 * Draws a card in one of two modes. In its own mode it uses a RoundColorDrawable with platform
 * elevation and outline clipping. When either padding colour list is passed to initialize, it uses
 * the inherited shadow implementation instead. initialize records the choice in delegateToSuper,
 * and every later getter and setter branches on it, so initialize must run first for a card. In
 * its own mode the background drawable holds radius, colour and padding, and updatePadding derives
 * the host's shadow insets from them.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class ShadowCardDelegate extends RoundRectDrawer {

    // true when custom shadow colours are given and the base implementation draws the card
    private boolean delegateToSuper = false;

    @Override
    public void initialize(CardViewHost cardView, Context context, ColorStateList backgroundColor, float radius,
                  float elevation, float maxElevation, ColorStateList contentPadding, ColorStateList contentPaddingBottom) {

        // Either non-null list switches to the base implementation for this call and all later
        // ones, until the next initialize.
        if (contentPadding != null || contentPaddingBottom != null) {
            delegateToSuper = true;
            super.initialize(cardView, context, backgroundColor, radius, elevation, maxElevation, contentPadding, contentPaddingBottom);
            return;
        }

        delegateToSuper = false;
        // The background must be set before setShadowSize below, which reads it back through
        // getDelegate.
        RoundColorDrawable cd = new RoundColorDrawable(backgroundColor, radius);
        cardView.setCardBackground(cd);

        View view = cardView.getCardView();
        // Clipping to the outline makes content follow the drawable's rounded shape, while the
        // shadow itself comes from the view's elevation.
        view.setClipToOutline(true);
        view.setElevation(elevation);

        setShadowSize(cardView, maxElevation);
    }

    @Override
    public void setCornerRadius(CardViewHost cardView, float radius) {
        if (delegateToSuper) {
            super.setCornerRadius(cardView, radius);
        } else {
            getDelegate(cardView).setRadius(radius);
        }
    }

    @Override
    public void setShadowSize(CardViewHost cardView, float maxElevation) {
        if (delegateToSuper) {
            super.setShadowSize(cardView, maxElevation);
        } else {
            // Padding is stored on the drawable first, because updatePadding reads it back through
            // getShadowSize.
            getDelegate(cardView).setPadding(maxElevation, cardView.getUseCompatPadding(), cardView.getPreventCornerOverlap());
            updatePadding(cardView);
        }
    }

    @Override
    public float getCornerRadius(CardViewHost cardView) {
        if (delegateToSuper) {
            return super.getCornerRadius(cardView);
        } else {
            return getDelegate(cardView).getRadius();
        }
    }

    @Override
    public float getMinWidth(CardViewHost cardView) {
        if (delegateToSuper) {
            return super.getMinWidth(cardView);
        } else {
            // Minimum size is two shadow paddings, one per side; for example, a padding of 8 gives
            // 16.
            return getShadowSize(cardView) * 2;
        }
    }

    @Override
    public float getMinHeight(CardViewHost cardView) {
        if (delegateToSuper) {
            return super.getMinHeight(cardView);
        } else {
            return getShadowSize(cardView) * 2;
        }
    }

    @Override
    public float getShadowSize(CardViewHost cardView) {
        if (delegateToSuper) {
            return super.getShadowSize(cardView);
        } else {
            return getDelegate(cardView).getPadding();
        }
    }

    @Override
    public void setElevation2(CardViewHost cardView, float elevation) {
        if (delegateToSuper) {
            super.setElevation2(cardView, elevation);
        } else {
            cardView.getCardView().setElevation(elevation);
        }
    }

    @Override
    public float getElevation2(CardViewHost cardView) {
        if (delegateToSuper) {
            return super.getElevation2(cardView);
        } else {
            return cardView.getCardView().getElevation();
        }
    }

    @Override
    public void updatePadding(CardViewHost cardView) {
        if (delegateToSuper) {
            super.updatePadding(cardView);
        } else {
            // Without compat padding, the host gets no shadow inset at all.
            if (!cardView.getUseCompatPadding()) {
                cardView.setShadowPadding(0, 0, 0, 0);
                return;
            }
            float radius = getCornerRadius(cardView);
            float shadowDiameter = getShadowSize(cardView);
            // Insets are rounded up to whole pixels; for example, a computed 6.2 becomes 7.
            int hPadding = (int) Math.ceil(ShadowRoundRectDrawable.calculateHorizontalPadding(radius, shadowDiameter, cardView.getPreventCornerOverlap()));
            int vPadding = (int) Math.ceil(ShadowRoundRectDrawable.calculateVerticalPadding(radius, shadowDiameter, cardView.getPreventCornerOverlap()));
            cardView.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
        }
    }

    @Override
    public void refreshShadowSize(CardViewHost cardView) {
        if (delegateToSuper) {
            super.refreshShadowSize(cardView);
        } else {
            // Re-applies the current padding, so updatePadding recomputes the insets with the
            // host's current compat and corner-overlap flags.
            setShadowSize(cardView, getShadowSize(cardView));
        }
    }

    @Override
    public void refreshCornerPadding(CardViewHost cardView) {
        if (delegateToSuper) {
            super.refreshCornerPadding(cardView);
        } else {
            setShadowSize(cardView, getShadowSize(cardView));
        }
    }

    @Override
    public void setBackgroundColor(CardViewHost cardView, ColorStateList color) {
        if (delegateToSuper) {
            super.setBackgroundColor(cardView, color);
        } else {
            getDelegate(cardView).setColor(color);
        }
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewHost cardView) {
        if (delegateToSuper) {
            return super.getBackgroundColor(cardView);
        } else {
            return getDelegate(cardView).getColor();
        }
    }

    /**
     * Used only on the non-delegating branches, where initialize installed a RoundColorDrawable as
     * the card background.
     */
    private RoundColorDrawable getDelegate(CardViewHost cardView) {
        return (RoundColorDrawable) cardView.getCardBackground();
    }
}
